/*
 * Records a recharge payment. The single pay type is wrapped in a list and passed to the
 * repository's cashRecordsUpdate, along with the repository's own mKv and db, the recharge and
 * give amounts, and the order type fixed to RECHARGE.
 */
package com.zalsano.retail.repository

import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType

/**
 * @des 付款记录
 */
private class PaymentRecordsRunner(
    private val payType: PayType,
    private val repository: MemberRepository,
    private val rechargeAmount: String,
    private val giveAmount: String
) {
    fun run() {
        val list = ArrayList<PayType>()
        list.add(payType)
        repository.cashRecordsUpdate(
            repository.mKv,
            repository.db,
            list,
            rechargeAmount = rechargeAmount,
            giveAmount = giveAmount,
            orderType = OrderType.RECHARGE
        )
    }
}

/**
 * Each call builds a fresh runner and runs it at once, so no runner state carries over between
 * calls.
 */
internal fun paymentRecordsBody(payType: PayType, repository: MemberRepository, rechargeAmount: String, giveAmount: String) =
    PaymentRecordsRunner(payType, repository, rechargeAmount, giveAmount).run()
