/*
 * Stand-in for the payment gateway (pay.paygate.example: micropay, query, pay records) and for the storefront's
 * older payment route (www.storefront.example: "fuiou" pay, query, pay records), billing services that can't be
 * had here; the app sends those hosts to retail.server, so they are routes of the backend stand-in. It takes no
 * money: each payment code scanned is recorded with its order no. and amount and stays unpaid (USERPAYING, the
 * customer has not confirmed), so the app polls, then offers "继续查询", which reads the pay-record list. Only a
 * test sets a payment paid (BackendState.payments).
 * Beside it, the backend's own answers of this group: member stored-value card pay, the refund authorization
 * code, the refund without receipt and the payment onboarding (进件) of a merchant whose payment account is not set
 * up: whether it has submitted its details, and the QR code of its onboarding link (ZXing, as a JPEG).
 */
package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import javax.imageio.ImageIO

/** One scan-code payment the gateway was asked for: amount in cents, orderId the gateway's own number. */
class GatewayPayment(val orderNo: String, val orderId: String, val amountCents: Long, val authCode: String) {
    @Volatile var paid = false
    val time: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    val transStat get() = if (paid) "SUCCESS" else "USERPAYING"
}

fun payRoutes(state: BackendState): Map<String, (Call) -> Any> {
    fun record(orderNo: String, cents: Long, authCode: String) =
        GatewayPayment(orderNo, "P%08d".format(state.payments.size + 1), cents, authCode).also {
            state.payments += it
            state.log("gateway: ${it.orderId} for order $orderNo, ${BigDecimal(cents).movePointLeft(2)} yuan, code $authCode: waiting for the customer")
        }
    fun find(orderNo: String?, orderId: String?) =
        state.payments.lastOrNull { it.orderId == orderId || it.orderId == orderNo || it.orderNo == orderNo } ?: throw ApiError(500, "订单不存在")
    fun fuiou(p: GatewayPayment) = obj(
        "result_code" to "000000", "result_msg" to if (p.paid) "SUCCESS" else "用户支付中",
        "trans_stat" to p.transStat, "mchnt_order_no" to p.orderNo, "reserved_mchnt_order_no" to p.orderId,
    )
    val records = { c: Call ->
        JsonArray().apply {
            state.payments.filter { it.orderNo == c.param("orderNo") }.forEach {
                add(obj("status" to if (it.paid) 10 else 20, "payOrderNo" to it.orderId, "orderId" to it.orderId,
                    "orderNo" to it.orderNo, "orderAmt" to it.amountCents, "lastModifyDttm" to it.time))
            }
        }
    }
    return mapOf(
        // the payment gateway
        "POST /api/service/product/pay/V2/micropay" to { c ->
            val p = record(c.param("orderNo"), BigDecimal(c.param("orderAmt")).movePointRight(2).toLong(), c.param("authCode"))
            obj("result_code" to "000000", "trans_stat" to p.transStat, "mchnt_order_no" to p.orderNo, "order_id" to p.orderId).toString()
        },
        "POST /api/service/product/pay/V1/query/pay" to { c ->
            obj("trans_stat" to find(c.paramOrNull("orderNo"), c.paramOrNull("outTransId")).transStat)
        },
        "POST /api/service/prPayRecord/sass/order/list" to records,
        // face pay: the smile-to-pay session a face scan on the device is verified in
        "POST /api/service/product/pay/ali/pay/face/scrip" to { c ->
            val meta = c.param("bizContent")
            obj("zim_id" to "zim%08d".format(Math.floorMod(meta.hashCode(), 100_000_000)), "zim_init_client_data" to meta)
        },
        // the storefront's route
        "POST /api/app/ext/fuiou/pay/V0.0.2" to { c -> fuiou(record(c.param("extOrderNo"), c.param("amount").toLong(), c.param("authCode"))) },
        "POST /api/app/ext/fuiou/query/V_0.0.2" to { c -> fuiou(find(c.paramOrNull("orderNo"), c.paramOrNull("outTransId"))).toString() },
        "POST /api/chaos/dbyShopPayRecord/ext/sass/order/list" to records,
        // the backend
        "POST /api/android/member/pay" to { c -> memberPay(state, c.session.account.merchant, c); true },
        "POST /api/android/billOrder/check/authorization/code" to { c ->
            c.session.account.merchant.list("refundAuthorizationCodes").any { it.asString == c.param("authorizationCode") }
        },
        "POST /api/android/order/scanCode/refund" to { c -> refundWithoutReceipt(state, c); true },
        "GET /api/eros/seStore/check/merchant/submit/info" to { c -> c.session.account.merchant.paySubmitted },
        "GET /api/eros/seStore/query/qrCode" to { c ->
            val m = state.merchants.find { it.code == c.param("relateCode") } ?: throw ApiError(500, "商户不存在")
            val link = "http://${c.host}/seStore/apply?merchantNo=${m.merchantNo}&relateCode=${m.code}&relateType=${c.param("relateType")}"
            "data:image/jpg;base64," + Base64.getEncoder().encodeToString(qrJpeg(link))
        },
    )
}

/** The QR code of this text as a JPEG of 200 by 200 pixels. */
private fun qrJpeg(text: String): ByteArray {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_GRAY)
    for (y in 0 until matrix.height) for (x in 0 until matrix.width) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
    return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
}

/** Debits the member's balance, then the gift balance; a wrong password or a short balance is refused. */
private fun memberPay(state: BackendState, merchant: Merchant, c: Call) {
    val member = merchant.list("members").map { it.asJsonObject }.find { it.str("id") == c.param("memberId") }
        ?: throw ApiError(500, "会员不存在")
    // the seed keeps the password plain, the app sends its MD5
    val password = member.str("password")?.let { if (it.length == 32) it else BackendState.md5(it) }
    val needed = merchant.data.getAsJsonObject("memberRule")?.get("passwordMemberConsume")?.asBoolean ?: true
    if ((needed || c.paramOrNull("password") != null) && c.paramOrNull("password")?.lowercase() != password) throw ApiError(500, "会员密码错误")
    val amount = BigDecimal(c.param("amountReceived"))
    val balance = BigDecimal(member.str("balance") ?: "0")
    val giving = BigDecimal(member.str("givingMoney") ?: "0")
    if (balance + giving < amount) throw ApiError(500, "会员余额不足")
    val fromBalance = amount.min(balance)
    member.addProperty("balance", balance - fromBalance)
    member.addProperty("givingMoney", giving - (amount - fromBalance))
    state.log("member ${member.str("id")} paid $amount for order ${c.param("orderNo")}")
}

/** A refund order with no original sale (orderType 20, cash), its goods back in stock. */
private fun refundWithoutReceipt(state: BackendState, c: Call) {
    val merchant = c.session.account.merchant
    val orderNo = c.param("orderNo")
    if (state.orders.containsKey(orderNo)) return
    val lines = c.json.getAsJsonArray("goodsList") ?: JsonArray()
    for (l in lines) {
        val line = l.asJsonObject
        val goods = merchant.list("goods").map { it.asJsonObject }.find {
            it.str("id") == line.str("goodsId") || it.str("barCode") == line.str("barCode")
        } ?: continue
        goods.addProperty("inventoryNum", BigDecimal(goods.str("inventoryNum") ?: "0") + BigDecimal(line.str("goodsNum") ?: "0"))
    }
    state.orders[orderNo] = c.json.deepCopy().apply {
        add("soBillOrderGoodsMaps", lines)
        addProperty("orderType", 20)
        addProperty("refundPrice", c.param("realMoney"))
        addProperty("createDttm", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        addProperty("merchantId", merchant.id)
        addProperty("storeId", merchant.storeId)
        addProperty("sn", c.paramOrNull("printSN") ?: c.session.sn)
    }
    state.log("refund without receipt: $orderNo, ${lines.size()} lines, ${c.param("realMoney")} yuan in cash")
}
