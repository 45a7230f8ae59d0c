/*
 * Fetches the list of reason entries from the order repository and exposes successful results
 * through LiveData.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.retail.repository.OrderRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReasonViewModel : BaseViewModel(){
    private val orderRepository by lazy {
        OrderRepository(Dispatchers.IO)
    }
    val reasonData = MutableLiveData<List<StaticTypeBean>>()

    fun getReason() {
        viewModelScope.launch {
            // Only a success updates reasonData; an error leaves the last value untouched and
            // notifies no observer, so the screen keeps whatever list it last received.
            when(val data = orderRepository.reason()){
                is Result.Success ->{
                    reasonData.value = data.data

                }
                is Result.Error ->{

                }
            }

        }
    }

}
