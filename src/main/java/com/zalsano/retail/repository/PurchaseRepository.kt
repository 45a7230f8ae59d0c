/*
 * Wraps the server calls for purchase receiving and purchase returns. Each method switches to the
 * injected dispatcher and sends one API call through BaseRepository.request under a label. It
 * gives back that call's Result. The two list methods pass their page through records(), so
 * callers get only that page's records. An error passes through unchanged. The repository keeps no
 * state of its own, so its calls can come in any order.
 */
package com.zalsano.retail.repository

import com.zalsano.general.model.request.PageBean
import com.zalsano.general.model.response.PurchaseRefundBean
import com.zalsano.general.model.response.PurchaseStorageBean
import com.zalsano.general.repository.BaseRepository
import com.zalsano.retail.net.RequestManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 采购入库与采购退货
 */
class PurchaseRepository(private val dispatcher: CoroutineDispatcher) : BaseRepository() {

    suspend fun purchaseRule() = withContext(dispatcher) {
        request("采购规则") { RequestManager.instance.apiStore.purchaseRule() }
    }

    suspend fun getPurchaseStorageOrderList(params: PageBean) = withContext(dispatcher) {
        // Anything in the page object other than records is dropped here. A caller that needs it
        // must call the API without records().
        request("采购入库单列表") { RequestManager.instance.apiStore.purchaseStorageOrderList(params) }.records()
    }

    suspend fun getPurchaseStorageOrder(id: String) = withContext(dispatcher) {
        request("采购入库单详情") { RequestManager.instance.apiStore.purchaseStorageOrder(id) }
    }

    suspend fun purchaseStorage(params: PurchaseStorageBean) = withContext(dispatcher) {
        request("采购入库") { RequestManager.instance.apiStore.purchaseStorage(params) }
    }

    suspend fun purchaseRefundOrder(params: PageBean) = withContext(dispatcher) {
        request("采购退货单列表") { RequestManager.instance.apiStore.purchaseRefundOrder(params) }.records()
    }

    /**
     * The id here is an Int, while the storage order detail above takes a String. Each is passed
     * to its API call as it is.
     */
    suspend fun refundOrderDetail(id: Int) = withContext(dispatcher) {
        request("退货单详情") { RequestManager.instance.apiStore.refundOrderDetail(id) }
    }

    suspend fun purchaseRefund(params: PurchaseRefundBean) = withContext(dispatcher) {
        request("采购退货") { RequestManager.instance.apiStore.purchaseRefund(params) }
    }
}
