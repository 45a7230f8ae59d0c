package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The backend stand-in's answers for order list, details, refunds with receipt, handover. The order types are the
 * seed's statusLists (OnlineRoutes.kt); an order's lines come from OnlineRoutes' billOrder/goods, which hands on here.
 */
fun orderRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    "POST /api/android/billOrder/page" to { c -> state.orderPage(c.session.account.merchant, c.json) },
    "POST /api/android/billOrder/pay/detail" to { c -> state.orderRecord(c.param("orderNo")).getAsJsonArray("pays") },
    "POST /api/android/order/refund" to { c -> state.refund(c.session, c.json) },
    "POST /api/android/billOrder/handover/record/upload" to { c -> state.handover(c.body); true },
)

private val payTypeNames = mapOf(10 to "现金支付", 20 to "店播支付", 30 to "会员支付", 40 to "微信支付", 50 to "支付宝支付",
    60 to "在线支付", 70 to "其他支付", 90 to "组合支付")

/** The orders of the merchant's store that match the query (date range, type, part of the order no., sn), newest first, 50 a page. */
fun BackendState.orderPage(merchant: Merchant, req: JsonObject): JsonObject {
    val page = req.get("pageNumber")?.asInt ?: 1
    val found = (orders.keys.map { orderRecord(it) } + billOrders).filter { o ->
        val time = o.str("createDttm") ?: ""
        o.str("storeId") == merchant.storeId && req.str("sn").let { it == null || it == o.str("sn") } &&
            req.str("orderNo").let { it == null || o.str("orderNo")!!.contains(it) } &&
            req.str("orderType").let { it == null || it == o.str("orderType") } &&
            time >= (req.str("createDttmStart") ?: "") && time <= (req.str("createDttmEnd") ?: "9")
    }.sortedByDescending { it.str("createDttm") }
    return obj("records" to JsonArray().apply { found.drop((page - 1) * 50).take(50).forEach { add(it) } }, "current" to page)
}

/** A sale in the list's form with its lines (refunded quantities kept on them) and payments, or a refund or other order. */
fun BackendState.orderRecord(orderNo: String): JsonObject {
    billOrders.find { it.str("orderNo") == orderNo }?.let { return it }
    val sale = orders[orderNo] ?: throw ApiError(500, "订单不存在")
    if (sale.has("orderType")) return sale.deepCopy().apply { // a recharge or PLUS order, already in the list's form (MemberRoutes.kt)
        add("goods", JsonArray())
        add("pays", JsonArray().apply { add(obj("payType" to sale.get("payType"), "payPrice" to sale.get("amountReceived"), "refundPrice" to "0.00")) })
    }
    val lines = sale.getAsJsonArray("soBillOrderGoodsMaps") ?: JsonArray()
    val o = JsonObject()
    for (k in listOf("orderNo", "createDttm", "memberName", "mbMemberId", "amountReceived", "allPrice", "malingAmount",
        "deductibleAmount", "giveChange", "payType", "cashierName", "guideId", "guideName", "guideCode", "commissionId",
        "useIntegral", "merchantId", "storeId", "sn")) sale.get(k)?.let { o.add(k, it) }
    val sold = lines.sumOf { decimal(it.asJsonObject.get("goodsNum")) + decimal(it.asJsonObject.get("giveNum")) }
    val refunded = lines.sumOf { decimal(it.asJsonObject.get("refundNum")) }
    o.addProperty("id", orders.keys.indexOf(orderNo) + 1)
    o.addProperty("discount", sale.str("discountStr"))
    o.addProperty("orderType", 10)
    o.addProperty("orderTypeDesc", "销售")
    o.addProperty("payTypeDesc", payTypeNames[sale.get("payType")?.asInt] ?: "")
    o.addProperty("statusDesc", if (refunded.signum() == 0) "已完成" else if (refunded < sold) "部分退货" else "已退货")
    o.add("goods", JsonArray().apply {
        lines.forEachIndexed { i, l ->
            val line = l.asJsonObject
            val num = decimal(line.get("goodsNum"))
            add(obj("id" to i + 1, "goodsId" to line.get("goodsId"), "goodsName" to line.str("goodsName"),
                "barCode" to line.str("barCode"), "openBarCode" to line.str("barCode"), "goodsUnitName" to line.str("unitName"),
                "pricingMethod" to line.get("pricingMethod"), "retailPrice" to line.get("retailPrice"),
                "unitPrice" to if (num.signum() == 0) BigDecimal.ZERO else decimal(line.get("payPrice")).divide(num, 2, RoundingMode.HALF_UP),
                "payPrice" to line.get("payPrice"), "goodsNum" to num, "giveNum" to decimal(line.get("giveNum")),
                "refundNum" to decimal(line.get("refundNum")), "refundPrice" to decimal(line.get("refundPrice")),
                "discount" to (line.get("discount")?.takeUnless { it.isJsonNull } ?: JsonPrimitive(1)),
                "discountMoney" to line.get("discountMoney"), "giveGoodsType" to line.get("giveGoodsType"),
                "needRefundNum" to num + decimal(line.get("giveNum")) - decimal(line.get("refundNum"))))
        }
    })
    o.add("pays", JsonArray().apply {
        (sale.getAsJsonArray("payOrderList") ?: JsonArray()).map { it.asJsonObject }
            .groupBy { it.get("payType").asInt to it.str("otherPayId") }.forEach { (key, pays) ->
                add(obj("payType" to key.first, "payPrice" to pays.sumOf { decimal(it.get("payPrice")) },
                    "refundPrice" to pays.sumOf { decimal(it.get("refunded")) }.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "otherPayName" to otherPayName(sale.str("merchantId"), key.second)))
            }
    })
    return o
}

private fun BackendState.otherPayName(merchantId: String?, otherPayId: String?): String? =
    merchants.find { it.id == merchantId }?.list("otherPayTypes")?.map { it.asJsonObject }
        ?.find { otherPayId != null && it.str("id") == otherPayId }?.str("name")

/**
 * A refund with the receipt: each chosen line (mainGoodsId, the line's id) by at most what is left of it, at the price
 * paid for it; the money goes back over the sale's payments in their order, the goods back into stock, and a refund
 * order joins the list.
 */
fun BackendState.refund(session: Session, req: JsonObject): JsonObject {
    val orderNo = req.str("orderNo") ?: throw ApiError(400, "缺少参数 orderNo")
    val sale = orders[req.str("orderNoBefore") ?: ""] ?: throw ApiError(500, "原订单不存在")
    if (billOrders.any { it.str("orderNo") == orderNo }) throw ApiError(500, "退款单 $orderNo 已存在")
    val lines = (sale.getAsJsonArray("soBillOrderGoodsMaps") ?: JsonArray()).map { it.asJsonObject }
    val chosen = (req.getAsJsonArray("goodsList") ?: JsonArray()).map { g ->
        val item = g.asJsonObject
        val line = lines.getOrNull((item.get("mainGoodsId")?.asInt ?: 0) - 1) ?: throw ApiError(500, "订单中没有该商品")
        val num = decimal(item.get("goodsNum"))
        val left = decimal(line.get("goodsNum")) + decimal(line.get("giveNum")) - decimal(line.get("refundNum"))
        if (num.signum() <= 0 || num > left) throw ApiError(500, "${line.str("goodsName")} 可退数量为 ${left.stripTrailingZeros().toPlainString()}")
        line to num
    }
    if (chosen.isEmpty()) throw ApiError(500, "请选择退货商品")
    var money = BigDecimal.ZERO
    val goods = JsonArray()
    for ((line, num) in chosen) {
        val paid = decimal(line.get("payPrice"))
        val sold = decimal(line.get("goodsNum"))
        val unit = if (sold.signum() == 0) BigDecimal.ZERO else paid.divide(sold, 4, RoundingMode.HALF_UP)
        val price = unit.multiply(num).setScale(2, RoundingMode.HALF_UP).min(paid - decimal(line.get("refundPrice")))
        line.addProperty("refundNum", decimal(line.get("refundNum")) + num)
        line.addProperty("refundPrice", decimal(line.get("refundPrice")) + price)
        money += price
        goods.add(obj("id" to goods.size() + 1, "goodsId" to line.get("goodsId"), "goodsName" to line.str("goodsName"),
            "barCode" to line.str("barCode"), "retailPrice" to line.get("retailPrice"), "unitPrice" to unit.setScale(2, RoundingMode.HALF_UP),
            "goodsNum" to num, "refundNum" to num, "payPrice" to price, "refundPrice" to price))
        val stock = sale.str("merchantId")?.let { id -> merchants.find { it.id == id } }?.list("goods")?.map { it.asJsonObject }
            ?.find { it.str("id") == line.str("goodsId") || it.str("barCode") == line.str("barCode") }
        stock?.addProperty("inventoryNum", decimal(stock.get("inventoryNum")) + num)
    }
    // back over the payments in the order they were taken, each at most what it brought in less what went back before
    var rest = money
    val back = LinkedHashMap<Pair<Int, String?>, BigDecimal>()
    for (p in (sale.getAsJsonArray("payOrderList") ?: JsonArray()).map { it.asJsonObject }) {
        val part = rest.min(decimal(p.get("payPrice")) - decimal(p.get("refunded")))
        if (part.signum() <= 0) continue
        p.addProperty("refunded", decimal(p.get("refunded")) + part)
        val key = p.get("payType").asInt to p.str("otherPayId")
        back[key] = (back[key] ?: BigDecimal.ZERO) + part
        rest -= part
    }
    val pays = JsonArray().apply {
        back.forEach { (key, part) ->
            add(obj("payType" to key.first, "payPrice" to part, "refundPrice" to part.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "otherPayName" to otherPayName(sale.str("merchantId"), key.second)))
        }
    }
    billOrders += obj("id" to orders.size + billOrders.size + 1, "orderNo" to orderNo, "createDttm" to BackendState.now(),
        "orderType" to 20, "orderTypeDesc" to "退货", "statusDesc" to "已退款", "refundNo" to sale.str("orderNo"),
        "refundPrice" to money, "allPrice" to money, "amountReceived" to money, "malingAmount" to 0, "giveChange" to 0,
        "payType" to sale.get("payType"), "payTypeDesc" to (payTypeNames[sale.get("payType")?.asInt] ?: ""),
        "memberName" to sale.str("memberName"), "mbMemberId" to sale.get("mbMemberId"), "cashierName" to session.account.name,
        "merchantId" to sale.str("merchantId"), "storeId" to sale.str("storeId"), "sn" to (req.str("machineNo") ?: session.sn),
        "goods" to goods, "pays" to pays)
    log("refund $orderNo of ${sale.str("orderNo")}: $money back")
    return obj("refund_list" to pays)
}

/** Keeps a handover upload (multipart/form-data): each part's text under its name, with the time it came. */
fun BackendState.handover(body: String) {
    val boundary = body.substringBefore("\r\n")
    val record = obj("time" to BackendState.now())
    for (part in body.split(boundary).drop(1).filterNot { it.startsWith("--") }) {
        val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: continue
        val text = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        record.addProperty(name, (record.str(name)?.let { "$it\n" } ?: "") + text)
    }
    handovers += record
    log("handover uploaded: ${record.str("sn")}")
}
