/*
 * Guides are loaded into LiveData for observers, and the chosen guide is pushed into a StateFlow
 * that starts as null.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.room.GuideBean
import com.zalsano.retail.repository.GuideRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GuideViewModel : BaseViewModel() {

    val guideData: MutableLiveData<List<GuideBean>> = MutableLiveData()

    val selectedGuide: MutableStateFlow<GuideBean?> = MutableStateFlow(null)

    private val guideRepository: GuideRepository by lazy { GuideRepository(Dispatchers.IO) }

    fun getGuides() {
        // viewModelScope runs on the main thread, so assigning value directly is allowed.
        viewModelScope.launch {
            // Appends a placeholder (id -1, empty strings) and then reverses the list, so the
            // placeholder comes first: [a, b] becomes [placeholder, b, a].
            guideData.value = guideRepository.getGuides().plus(
                    GuideBean(-1, "", "", ""))
                    .reversed()
        }
    }

    fun setGuide(guide: GuideBean?) {
        viewModelScope.launch {
            selectedGuide.emit(guide)
        }
    }
}
