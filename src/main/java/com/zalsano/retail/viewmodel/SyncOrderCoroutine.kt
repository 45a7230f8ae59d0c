/*
 * Requests a server sync of one order, reports the outcome through the callback, and sets
 * syncResult to true whether the sync succeeded or failed.
 */
package com.zalsano.retail.viewmodel

import com.zalsano.general.model.Result
import com.zalsano.general.utils.ResultCallback

internal suspend inline fun OrderViewModel.syncOrderTask(
    callback: ResultCallback,
    model: OrderViewModel,
    orderNo: String,
) {
    callback.before()

    val data = model.orderRepository.singleOrderSync(orderNo)
    if (data is Result.Success) {
        callback.message("同步成功")
        callback.after()
        model.syncResult.value = true
    } else if (data is Result.Error) {
        callback.error(data.exception.code, data.exception.errMsg)
        model.syncResult.value = true
    }


}
