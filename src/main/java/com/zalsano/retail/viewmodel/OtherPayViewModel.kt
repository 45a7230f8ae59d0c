/*
 * Fetches the alternative payment types and publishes them through LiveData for the screen to
 * observe.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.room.OtherPayTypeBean
import com.zalsano.retail.repository.PayRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtherPayViewModel : BaseViewModel(){
    private val payRepository: PayRepository by lazy {
        PayRepository(Dispatchers.IO)
    }

    val otherPayTypeListData = MutableLiveData<List<OtherPayTypeBean>>()

    fun getOtherPayList() {
        viewModelScope.launch {
            // The repository runs on the IO dispatcher, but this assignment happens back on the
            // view model's main-thread scope, where setting value is allowed.
            otherPayTypeListData.value = payRepository.getOtherPay()

        }
    }


}
