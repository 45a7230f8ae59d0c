/*
 * Starts an activities download through the repository on IO and exposes no result to observers.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.retail.repository.ActivesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivitiesViewModel : BaseViewModel() {

    private val activesRepository by lazy { ActivesRepository(Dispatchers.IO) }

    fun getActivities() {
        viewModelScope.launch {
            // Any returned value is ignored.
            activesRepository.downloadActive()
        }
    }
}
