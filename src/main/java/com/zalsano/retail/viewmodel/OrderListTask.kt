/*
 * Loads order data for OrderViewModel and publishes it into the model's value holders. Order lists
 * come from model.orderRepository, with the till's unsynced local orders merged in. Order goods
 * are fetched the same way, except that exception orders are sent to a pay-result check. Each task
 * calls callback.before() first, then after() on success or error(code, message) on failure.
 */
package com.zalsano.retail.viewmodel

import com.google.gson.Gson
import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.Result
import com.zalsano.general.model.request.OrderReq
import com.zalsano.general.model.response.OrderBean
import com.zalsano.general.utils.ResultCallback

/**
 * 订单列表: 第一页替换列表(未上传的本地订单排在最前), 之后的页接在已加载的订单后面
 */
internal suspend fun OrderViewModel.getOrderListTask(params: OrderReq, model: OrderViewModel, callback: ResultCallback) {
    callback.before()
    when (val result = model.orderRepository.getOrderList(params)) {
        is Result.Success -> {
            // pageData gets the whole page object, including fields beyond records, before the
            // list is built.
            model.pageData.value = result.data
            // Page 1 starts from an empty list. Later pages start from a copy of the current list,
            // so the published list is never changed in place. A null current list counts as
            // empty.
            val list = if (params.pageNumber == 1) arrayListOf() else ArrayList(model.orderListData.value.orEmpty())
            if (params.pageNumber == 1) {
                // Local orders are added only when the filter's order type is BUY or unset. With
                // an orderNo filter, only the local order with that number passes. For example,
                // both filters null add every local order, while orderNo "A1" adds only local
                // order A1.
                model.orderRepository.getLocalOrder().filter {
                    (params.orderType ?: OrderType.BUY.id) == OrderType.BUY.id && (params.orderNo ?: it.orderNo) == it.orderNo
                }.forEach {
                    // Each local order becomes an OrderBean marked isNoSync with type BUY. Its
                    // goods are serialized to JSON, and a null giveChange becomes 0.0.
                    list.add(OrderBean(orderNo = it.orderNo, allPrice = it.allPrice, amountReceived = it.amountReceived,
                        giveChange = it.giveChange ?: 0.0, payType = it.payType, payTypeDesc = PayType.getName(it.payType),
                        orderType = OrderType.BUY.id, orderTypeDesc = "未上传", memberName = it.memberName,
                        mbMemberId = it.mbMemberId, malingAmount = it.malingAmount, cashierName = it.cashierName,
                        createDttm = it.createDttm, isNoSync = true, soBillOrderGoodsMaps = Gson().toJson(it.soBillOrderGoodsMaps)))
                }
            }
            // Server records are appended after any local ones, so unsynced orders appear first on
            // page 1.
            list.addAll(result.data.records)
            model.orderListData.value = list
            callback.after()
        }
        is Result.Error -> callback.error(result.exception.code, result.exception.errMsg)
    }
}

/**
 * 订单商品; 异常单(核销)没有上传的商品, 改为核实其支付结果
 */
internal suspend fun OrderViewModel.orderGoodsInfoTask(callback: ResultCallback, orderNo: String, orderType: Int, model: OrderViewModel) {
    // Returns before callback.before() is called, because the pay-result task calls it itself.
    if (orderType == OrderType.EXCEPT_ORDER.id) return exceptOrderPayResultTask(callback, model, orderNo)
    callback.before()
    val params = hashMapOf<String, Any>("orderNo" to orderNo, "orderType" to orderType)
    when (val result = model.orderRepository.orderGoodsInfo(params)) {
        is Result.Success -> {
            model.orderGoodsListData.value = result.data
            callback.after()
        }
        is Result.Error -> callback.error(result.exception.code, result.exception.errMsg)
    }
}

/**
 * 异常单支付结果: 查到的支付记录交给 payResult; 核实不到支付记录时由 verifyFailedOrder 询问是否删除该订单
 */
internal suspend fun OrderViewModel.exceptOrderPayResultTask(callback: ResultCallback, model: OrderViewModel, orderNo: String) {
    callback.before()
    // A missing channelNo is sent as the empty string.
    when (val result = model.orderRepository.verifyNewExceptOrder(orderNo, model.mKv.decodeString("channelNo", "") ?: "")) {
        is Result.Success -> {
            model.payResult.value = result.data
            // An empty result is still stored in payResult before the order is flagged.
            if (result.data.isEmpty()) model.verifyFailedOrder.value = orderNo
            callback.after()
        }
        is Result.Error -> {
            callback.error(result.exception.code, result.exception.errMsg)
            // On a failed request the order is flagged as well, after the error callback.
            model.verifyFailedOrder.value = orderNo
        }
    }
}
