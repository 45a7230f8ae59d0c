/*
 * Wraps the server calls for stock queries and stocktaking in the same way as the other
 * repositories. Each method switches to the injected dispatcher, sends one call through request
 * and returns its Result. The file also holds records(), which both this repository and
 * PurchaseRepository use. It turns a successful page into just its list of records and passes an
 * error on as it is.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.CheckInveReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.request.StockQueryReq
import com.zalsano.general.model.request.WarehouseReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.repository.BaseRepository
import com.zalsano.retail.net.RequestManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 库存查询与盘点
 */
class StockRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository() {

    suspend fun stockQuery(key: String) = withContext(dispatcher) {
        // The search key is sent wrapped in a StockQueryReq, and the result is cut down to the
        // records of one page.
        request("库存查询") { RequestManager.instance.apiStore.stockQuery(StockQueryReq(key)) }.records()
    }

    suspend fun checkList(params: PageBean) = withContext(dispatcher) {
        request("盘点单列表") { RequestManager.instance.apiStore.checkInveList(params) }.records()
    }

    suspend fun getBatchNum(warehouseId: Int?) = withContext(dispatcher) {
        // Because of the safe call, a null warehouseId reaches WarehouseReq as null, not as the
        // text "null".
        request("批次号列表") { RequestManager.instance.apiStore.getBatchNum(WarehouseReq(warehouseId?.toString())) }
    }

    suspend fun checkInve(params: CheckInveReq) = withContext(dispatcher) {
        request("提交盘点单") { RequestManager.instance.apiStore.checkInve(params) }
    }

    suspend fun getOrderDetail(id: Int) = withContext(dispatcher) {
        request("盘点单详情") { RequestManager.instance.apiStore.getOrderDetail(id) }
    }
}

/**
 * 分页结果只取本页的记录
 */
internal fun <T> Result<DataBaseBean<T>>.records(): Result<List<T>> = when (this) {
    is Result.Success -> Result.Success(data.records)
    is Result.Error -> this
}
