/*
 * Declares order calls for subclasses. Most return Result, while getLocalOrder, getExceptOrders
 * and delOrderByOrderNo return plain values or nothing.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.PayBean
import com.zalsano.general.model.request.RefundReq
import com.zalsano.general.model.request.SettleReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.model.response.OrderDetailBean
import com.zalsano.general.model.response.OrderGoodsBean
import com.zalsano.general.model.response.RefundBean
import com.zalsano.general.model.response.StaticTypeBean
import com.zalsano.general.room.LocalOrderBean

/**
 * 订单仓库
 */
abstract class Order : BaseRepository() {
    abstract suspend fun getOrderType(): Result<List<StaticTypeBean>>

    abstract suspend fun getPayAmountDetail(orderNo: String): Result<List<OrderDetailBean>>

    /**
     * Returns SettleReq requests rather than stored rows, with no Result wrapper.
     */
    abstract suspend fun getLocalOrder(): List<SettleReq>

    /**
     * syncOrder covers all orders and singleOrderSync covers one order number; both report a
     * Boolean inside Result.
     */
    abstract suspend fun syncOrder(): Result<Boolean>

    abstract suspend fun singleOrderSync(orderNo: String): Result<Boolean>

    abstract suspend fun getOrderList(params: OrderReq): Result<DataBaseBean<OrderBean>>

    abstract suspend fun orderGoodsInfo(params: HashMap<String, Any>): Result<List<OrderGoodsBean>>

    abstract suspend fun refund(params: RefundReq): Result<RefundBean<OrderDetailBean>>

    /**
     * Returns LocalOrderBean entities directly, without a Result wrapper.
     */
    abstract suspend fun getExceptOrders(): List<LocalOrderBean>

    abstract suspend fun verifyNewExceptOrder(orderNo: String, mchntNo: String): Result<List<PayBean>>

    /**
     * Returns Unit, so callers learn nothing about whether a row existed.
     */
    abstract suspend fun delOrderByOrderNo(orderNo: String)
}
