/*
 * Runs the shift handover screen. It loads a sales report into sellReportData and checks whether
 * handover is allowed. On handover it syncs orders, uploads the shift, prints the stored report
 * with its end time set, and logs out. Each step runs in viewModelScope and publishes its result
 * through LiveData.
 */
package com.zalsano.retail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.model.Result
import com.zalsano.general.room.ShiftBean
import com.zalsano.general.utils.ResultCallback
import com.zalsano.retail.repository.HandoverRepository
import com.zalsano.retail.repository.OrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HandoverViewModel : BaseViewModel() {

    private val handoverRepository by lazy { HandoverRepository(Dispatchers.IO) }
    private val orderRepository by lazy { OrderRepository(Dispatchers.IO) }


    val sellReportData = MutableLiveData<ShiftBean>()
    val logoutData = MutableLiveData<Boolean>()
    val canHandoverData = MutableLiveData<Boolean>()

    fun getSellReport(callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            sellReportData.value = handoverRepository.getSellReport()
            callback.after()
        }
    }

    fun checkOrder() {
        viewModelScope.launch {
            canHandoverData.value = handoverRepository.checkOrder()
        }
    }

    fun syncOrder(resultCallback: ResultCallback) {
        viewModelScope.launch {
            resultCallback.before()
            when (val result = orderRepository.syncOrder()) {
                is Result.Success -> {
                    // On success the same callback goes to logout, so before() fires twice and
                    // after() fires only from logout; the error path never calls after().
                    logout(resultCallback)
                }
                is Result.Error -> {
                    resultCallback.error(result.exception.code, result.exception.errMsg)
                }
            }
        }

    }

    fun logout(callback: ResultCallback) {
        viewModelScope.launch {
            callback.before()
            // The same millisecond timestamp string serves as the shift upload time and as the
            // printed report's end time.
            val time = System.currentTimeMillis().toString()
            logoutData.value = handoverRepository.shiftUpload(time)
            // print launches its own coroutine, so logout does not wait for printing to finish.
            print(time)
            handoverRepository.logout()

            callback.after()

        }
    }

    fun print(endTime: String) {
        viewModelScope.launch {
            // If getSellReport has not yet stored a report, nothing is printed.
            sellReportData.value?.let {
                it.endTime = endTime
                handoverRepository.print(it)
            }
        }
    }
}
