/*
 * Exposes the store allot calls of RequestManager's apiStore as suspend functions. Each one
 * switches to the dispatcher passed to the constructor for the whole call. Every call is wrapped
 * in BaseRepository.request with a short label. The two list calls then apply records() to that
 * result, while the detail, submit and approve calls return request's result as is.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.request.AllotOrderReq
import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.response.AllotInOrderBean
import com.zalsano.general.repository.BaseRepository
import com.zalsano.retail.net.RequestManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 门店调拨: 调出、调入与审核
 */
class AllotRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository() {

    suspend fun getAllStore() = withContext(dispatcher) {
        request("全部门店") { RequestManager.instance.apiStore.allStore() }
    }

    /**
     * The caller's PageBean chooses the page. records() is applied here and in getAllotInList
     * only.
     */
    suspend fun getAllotOutList(params: PageBean) = withContext(dispatcher) {
        request("调出单列表") { RequestManager.instance.apiStore.allotOutOrderList(params) }.records()
    }

    suspend fun getAllotInList(params: PageBean) = withContext(dispatcher) {
        request("调入单列表") { RequestManager.instance.apiStore.allotInOrderList(params) }.records()
    }

    suspend fun getOutOrderDetail(id: String) = withContext(dispatcher) {
        request("调出单详情") { RequestManager.instance.apiStore.getAllotOutOrderDetail(id) }
    }

    suspend fun getInOrderDetail(id: String) = withContext(dispatcher) {
        request("调入单详情") { RequestManager.instance.apiStore.getAllotInOrderDetail(id) }
    }

    suspend fun submitAllotOrder(params: AllotOrderReq) = withContext(dispatcher) {
        request("提交调出单") { RequestManager.instance.apiStore.submitAllotOrder(params) }
    }

    /**
     * Sends back a whole AllotInOrderBean, as read from the in-order calls, rather than an id.
     */
    suspend fun approveOrder(params: AllotInOrderBean) = withContext(dispatcher) {
        request("调拨入库审核") { RequestManager.instance.apiStore.allotApproveOrder(params) }
    }
}
