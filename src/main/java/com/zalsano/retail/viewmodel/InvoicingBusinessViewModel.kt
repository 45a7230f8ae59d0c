package com.zalsano.retail.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalsano.general.base.BaseViewModel
import com.zalsano.general.room.DrpInfoBean
import com.zalsano.retail.repository.DrpGoodsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InvoicingBusinessViewModel : BaseViewModel() {

    /**
     * With no replay, a list emitted while nothing collects is dropped, so getAllBusiness waits
     * for a collector before it emits.
     */
    private val _businessData = MutableSharedFlow<List<DrpInfoBean>>()

    val businessData: Flow<List<DrpInfoBean>>
        get() = _businessData

    private val drpGoodsRepository by lazy { DrpGoodsRepository(Dispatchers.IO) }


    fun getAllBusiness(){
        viewModelScope.launch {
            val data = drpGoodsRepository.getAllData()
            _businessData.subscriptionCount.first { it > 0 }
            _businessData.emit(data)
        }

    }
}
