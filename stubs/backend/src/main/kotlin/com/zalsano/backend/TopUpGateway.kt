/*
 * Stand-in for the payment gateway behind the backend, which can't be had here, for member recharges and
 * PLUS purchases (MemberRoutes): cash is taken at once; a scan code must be a WeChat (1…), Alipay (2…)
 * or UnionPay (62…) code, and its payment is pending (30010): a billing stand-in takes no money, so it stays
 * unpaid when the till asks for its result, unless a test has set [customersConfirm].
 */
package com.zalsano.backend

import com.google.gson.JsonObject
import java.math.BigDecimal

class TopUpGateway(private val state: BackendState) {
    private class Payment(val orderNo: String, val payOrderId: String, val done: () -> Unit) {
        var stat = "USERPAYING"
    }

    private val payments = HashMap<String, Payment>()

    /** Whether the customers confirm the payments they are asked for; only a test sets it. */
    @Volatile var customersConfirm = false

    /** Pays [amount] for [orderNo]; [done] books what was bought once it is paid. Answers the app's PaymentBean. */
    fun pay(orderNo: String, payType: Int, payCode: String?, amount: BigDecimal, done: () -> Unit): JsonObject {
        val payOrderId = "PO$orderNo"
        if (payType != CASH_PAY) {
            if (payCode == null || !payCode.matches(Regex("1[0-5]\\d{16}|(2[5-9]|30)\\d{14,22}|62\\d{17}"))) return answer(40004, "付款码无效", "PAYERROR", orderNo, payOrderId)
            payments[payOrderId] = Payment(orderNo, payOrderId, done)
            state.log("gateway: $orderNo ${amount.toPlainString()} waits for the customer")
            return answer(30010, "需要用户输入支付密码", "USERPAYING", orderNo, payOrderId)
        }
        done()
        return answer(0, "支付成功", "SUCCESS", orderNo, payOrderId)
    }

    /** The result of a pending payment (PayResultReq: orderNo the pay order id, localOrderNo the till's). */
    fun query(req: JsonObject): JsonObject {
        val payment = payments[req.str("orderNo")] ?: payments.values.find { it.orderNo == req.str("localOrderNo") }
            ?: throw ApiError(500, "订单不存在")
        if (payment.stat == "USERPAYING" && customersConfirm) {
            payment.done()
            payment.stat = "SUCCESS"
        }
        return answer(if (payment.stat == "SUCCESS") 0 else 1, "查询成功", payment.stat, payment.orderNo, payment.payOrderId)
    }

    /** The till's account of how a pending payment ended; a payment it gives up on is closed. */
    fun update(req: JsonObject) {
        val payment = payments.values.find { it.orderNo == req.str("localOrderNo") } ?: throw ApiError(500, "订单不存在")
        if (req.get("isError")?.asBoolean == true && payment.stat == "USERPAYING") payment.stat = "CLOSED"
        state.orders[payment.orderNo]?.addProperty("statusDesc", if (payment.stat == "SUCCESS") "已完成" else "支付失败")
    }

    private fun answer(code: Int, msg: String, stat: String, orderNo: String, payOrderId: String) = obj(
        "result_code" to code, "out_trade_no" to "T$orderNo", "pay_order_id" to payOrderId,
        "result" to obj(
            "result_code" to code, "result_msg" to msg, "trans_stat" to stat, "order_id" to "S$orderNo",
            "mchnt_order_no" to orderNo,
        ),
    )

    companion object {
        const val CASH_PAY = 10
    }
}
