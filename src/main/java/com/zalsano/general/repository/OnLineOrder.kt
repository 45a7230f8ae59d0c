/*
 * Declares the online-order list, detail, status-update and refund calls, all returning Result.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.request.UpdateOnlineOrderReq
import com.zalsano.general.model.response.DataBaseBean
import com.zalsano.general.model.response.OnlineOrderBeanImpl
import com.zalsano.general.room.OnlineOrderBean

/**
 * 线上订单仓库
 */
abstract class OnLineOrder : BaseRepository() {
    abstract suspend fun getOrder(params: OrderReq): Result<DataBaseBean<OnlineOrderBean>>

    /**
     * updateOrderStatus and refund return Result<*>, so callers get no typed payload and can rely
     * only on the wrapper itself.
     */
    abstract suspend fun updateOrderStatus(params: UpdateOnlineOrderReq): Result<*>

    abstract suspend fun getOrderDetail(params: OrderReq): Result<OnlineOrderBeanImpl>

    abstract suspend fun refund(params: UpdateOnlineOrderReq): Result<*>
}
