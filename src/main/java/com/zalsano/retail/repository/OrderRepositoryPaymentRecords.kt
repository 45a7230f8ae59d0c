/*
 * Converts each payment's type and price into two parallel lists and records them as cash
 * transactions under the refund order type.
 */
package com.zalsano.retail.repository

import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.model.request.PayBean

internal fun paymentRecordsBody(pays: List<PayBean>, repository: OrderRepository) = with(repository) {
    val payTypes = mutableListOf<PayType>()
    val monies = mutableListOf<String>()
    // Both lists stay index-aligned, with one entry per pay.
    pays.forEach {
        payTypes.add(PayType.getType(it.payType))
        monies.add(it.payPrice.toString())
    }
    // 现金交易记录
    cashRecordsUpdate(mkv = mKv, db = db, payTypes = payTypes, monies = monies, orderType = OrderType.REFUND)
}
