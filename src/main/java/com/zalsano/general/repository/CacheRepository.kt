/*
 * Adds one payment, recharge or refund to the shift row of the cashier whose id MMKV holds, and
 * creates that row, stamped with the current time, when none exists. Amounts are kept as decimal
 * strings and summed through BigDecimalUtil on doubles.
 */
package com.zalsano.general.repository

import com.zalsano.general.enums.OrderType
import com.zalsano.general.enums.PayType
import com.zalsano.general.room.JavsRetailDb
import com.zalsano.general.room.ShiftBean
import com.zalsano.general.utils.BigDecimalUtil
import com.tencent.mmkv.MMKV

/**
 * 本地缓存: 每笔收款、充值、退款累计到当前收银员的当班记录, 交班时读取
 */
abstract class CacheRepository {

    /**
     * monies 与 payTypes 一一对应; 充值只有一种支付方式, 金额为 rechargeAmount
     */
    fun cashRecordsUpdate(
        mkv: MMKV,
        db: JavsRetailDb,
        payTypes: List<PayType>,
        monies: List<String> = emptyList(),
        receivableAmount: String = "0",
        rechargeAmount: String = "0",
        giveAmount: String = "0",
        orderType: OrderType
    ) {
        val cashierId = mkv.decodeString("cashierId", "") ?: ""
        val shift = db.shiftDao().query(cashierId) ?: ShiftBean(cashierId, System.currentTimeMillis().toString())
        // For a recharge, every pay type is counted as paying rechargeAmount, so one pay type with
        // "100" gives paid ["100"] and total 100.
        val paid = if (orderType == OrderType.RECHARGE) payTypes.map { rechargeAmount } else monies
        val total = paid.fold(0.0) { sum, it -> BigDecimalUtil.add(sum, it.toDouble()) }
        when (orderType) {
            OrderType.REFUND -> {
                shift.refundNum++
                shift.refundAmount = add(shift.refundAmount, total)
                // Refunds save and return here, so they add nothing to the per-pay-type totals
                // below.
                return db.shiftDao().save(shift)
            }
            OrderType.RECHARGE -> {
                shift.rechargeNum++
                shift.rechargeAmount = add(shift.rechargeAmount, BigDecimalUtil.add(total, giveAmount.toDouble()))
                shift.rechargeReceivedAmount = add(shift.rechargeReceivedAmount, total)
            }
            else -> {
                shift.salesNum++
                shift.salesReceivableAmount = add(shift.salesReceivableAmount, receivableAmount.toDouble())
                shift.salesReceivedAmount = add(shift.salesReceivedAmount, total)
            }
        }
        payTypes.forEachIndexed { i, payType ->
            val money = paid.getOrNull(i)?.toDouble() ?: 0.0
            when (payType) {
                PayType.CASH_PAY -> shift.cashAmount = add(shift.cashAmount, money)
                PayType.DIAN_PAY -> shift.dianPayAmount = add(shift.dianPayAmount, money)
                PayType.MEMBER_PAY -> shift.memberAmount = add(shift.memberAmount, money)
                else -> shift.otherAmount = add(shift.otherAmount, money)
            }
        }
        db.shiftDao().save(shift)
    }

    /**
     * A null stored amount starts from 0, and the sum is stored through Double.toString, for
     * example "12.5".
     */
    private fun add(amount: String?, money: Double): String =
        BigDecimalUtil.add((amount ?: "0").toDouble(), money).toString()
}
