/*
 * Declares the takeout-order calls for subclasses, each wrapped in Result: list, detail, goods,
 * cancel and refund.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.TakeOutCancelReq
import com.zalsano.general.model.request.TakeOutRefundReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.TakeOutGoodsBean
import com.zalsano.general.model.response.TakeOutOrderBean

/**
 * 外卖订单仓库
 */
abstract class TakeOut : BaseRepository() {
    abstract suspend fun takeOutOrderList(params: OrderReq): Result<DataBaseBean<TakeOutOrderBean>>

    abstract suspend fun getOrderDetail(params: OrderReq): Result<TakeOutOrderBean>

    /**
     * Takes a bare orderId string, where the list and detail calls take an OrderReq.
     */
    abstract suspend fun orderGoodsInfo(orderId: String): Result<List<TakeOutGoodsBean>>

    /**
     * cancelOrder and takeOutRefund each take their own request type and return Result<Any>, so
     * callers read no typed payload.
     */
    abstract suspend fun cancelOrder(params: TakeOutCancelReq): Result<Any>

    abstract suspend fun takeOutRefund(params: TakeOutRefundReq): Result<Any>
}
