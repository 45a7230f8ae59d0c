package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** The backend stand-in's answers for mall and take-out orders, courier delivery. */
fun onlineRoutes(state: BackendState): Map<String, (Call) -> Any> {
    val online = OnlineOrders(state.log)
    return mapOf(
        // mall orders: the list and the detail (records[0] of the same page), lines, receiver address
        "POST /api/android/billOrder/online/page" to { c -> page(online.mallOrders(c.session.account.merchant, c.json)) },
        "POST /api/android/billOrder/goods" to { c -> online.mallOrder(c.session.account.merchant, c.param("orderNo"))["lines"] },
        "POST /api/android/billOrder/address" to { c -> online.address(c.session.account.merchant, c.param("id")) },
        "POST /api/android/billOrder/update/online/order" to { c -> online.changeStatus(c.session.account.merchant, c.json); true },
        "POST /api/android/billOrder/refund/online/order" to { c -> online.refund(c.session.account.merchant, c.json); true },
        // courier delivery: the merchant's own, Dada or UU, quoted from the distance
        "POST /api/android/da/order/delivery/list" to { c -> c.session.account.merchant.data.getAsJsonObject("delivery")["types"] },
        "POST /api/android/da/order/dada/fee" to { c -> online.quote(c.session.account.merchant, "DADA", c.json) },
        "POST /api/android/da/order/after" to { c -> online.courierOrder(c.session.account.merchant, "DADA", c.json); true },
        "POST /api/android/uu/order/fee" to { c -> online.quote(c.session.account.merchant, "UU", c.json) },
        "POST /api/android/uu/order/add" to { c -> online.courierOrder(c.session.account.merchant, "UU", c.json); true },
        // take-out orders of the delivery platforms
        "POST /api/android/billOrder/cd/order/page" to { c -> page(online.takeOutOrders(c.session.account.merchant, c.json)) },
        "POST /api/android/goods/take/out/list" to { c -> online.takeOutOrder(c.session.account.merchant, c.param("orderId"))["lines"] },
        "POST /api/android/billOrder/cancel/takeOut/order" to { c -> online.cancelTakeOut(c.session.account.merchant, c.json); true },
        "POST /api/android/billOrder/refund/takeOut/order" to { c -> online.takeOutRefund(c.session.account.merchant, c.json); true },
        // the goods a push message names (goodsIdList), with the store's ids
        "POST /api/android/goods/page" to { c ->
            val ids = c.json.getAsJsonArray("goodsIdList")?.map { it.asString }
            page(state.goodsFile(c.session.account.merchant.storeId).map { it.asJsonObject }.filter { ids == null || it.str("id") in ids })
        },
        // the dictionaries of the seed's statusLists, "TABLE.COLUMN"
        "GET /api/android/goods/status/list" to { c ->
            c.session.account.merchant.data.getAsJsonObject("statusLists")["${c.param("tableName")}.${c.param("columnName")}"] ?: JsonArray()
        },
    )
}

private fun page(records: List<JsonObject>) =
    obj("records" to JsonArray().apply { records.forEach { add(it) } }, "current" to 1, "total" to records.size)

/**
 * Mall and take-out orders, kept in the merchant's seed lists mallOrders and takeOutOrders (each with
 * its lines), receiver addresses with their coordinates, and the courier orders and quotes booked.
 */
class OnlineOrders(private val log: (String) -> Unit) {
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    /** The status changes the app may ask for, OnlineOrderStatus numbers: from -> allowed targets. */
    private val transitions = mapOf(
        10 to setOf(20, 60), // to accept: accepted, refused
        20 to setOf(30, 50, 100), // accepted: delivering, completed (self-pickup), cancelled with refund
        30 to setOf(50, 100), // delivering: completed, cancelled with refund
        70 to setOf(80, 90), // refund asked: refunded, refund refused
    )
    private val statusNames = mapOf(
        10 to "待接单", 20 to "已接单", 30 to "配送中", 50 to "已完成", 60 to "已拒单", 80 to "已退款",
        90 to "拒绝退款", 100 to "订单取消-退款",
    )
    /** The last quote per platform and order number. */
    private val quotes = HashMap<String, JsonObject>()
    private var nextDeliveryNo = 1

    private fun now() = LocalDateTime.now().format(time)

    /** The page's filters: order number or search text, the time range on lastModifyDttm. */
    fun mallOrders(merchant: Merchant, req: JsonObject): List<JsonObject> {
        val text = req.str("queryTxt") ?: req.str("orderNo")
        return merchant.list("mallOrders").map { it.asJsonObject }.filter { o ->
            (text == null || listOf("orderNo", "memberName", "contact", "contactPhone").any { o.str(it)?.contains(text) == true }) &&
                inRange(o, req.str("startTime"), req.str("endTime"))
        }
    }

    private fun inRange(o: JsonObject, start: String?, end: String?): Boolean {
        val t = o.str("lastModifyDttm") ?: return start == null && end == null
        return (start == null || t >= start) && (end == null || t <= end)
    }

    fun mallOrder(merchant: Merchant, orderNo: String): JsonObject =
        merchant.list("mallOrders").map { it.asJsonObject }.find { it.str("orderNo") == orderNo }
            ?: throw ApiError(500, "订单不存在")

    private fun mallOrderById(merchant: Merchant, id: String?): JsonObject =
        merchant.list("mallOrders").map { it.asJsonObject }.find { it.str("id") == id } ?: throw ApiError(500, "订单不存在")

    fun address(merchant: Merchant, id: String): JsonObject =
        merchant.list("receiverAddresses").map { it.asJsonObject }.find { it.str("id") == id } ?: throw ApiError(500, "地址不存在")

    /** Moves the order to the status asked for, where its status allows it; a refusal keeps its reason. */
    fun changeStatus(merchant: Merchant, req: JsonObject) {
        val order = mallOrderById(merchant, req.str("id"))
        val to = req.int("type")
        setStatus(order, to)
        req.str("refuseRemarks")?.let { order.addProperty("refuseRemarks", it) }
        if (to == 100 && req.get("returnShopping")?.asBoolean == true) restock(merchant, order)
    }

    private fun setStatus(order: JsonObject, to: Int) {
        val from = order.int("reOrdersStatus")
        if (to !in transitions[from].orEmpty()) throw ApiError(500, "订单状态${statusNames[from] ?: from}不能改为${statusNames[to] ?: to}")
        order.addProperty("reOrdersStatus", to)
        order.addProperty("statusDesc", statusNames[to])
        order.addProperty("lastModifyDttm", now())
        log("mall order ${order.str("orderNo")}: $from -> $to")
    }

    /** Refunds an order whose customer asked for it; with returnShopping its goods go back to stock. */
    fun refund(merchant: Merchant, req: JsonObject) {
        val order = mallOrderById(merchant, req.str("id"))
        if (order.int("reOrdersStatus") != 70) throw ApiError(500, "订单未申请退款")
        setStatus(order, 80)
        if (req.get("returnShopping")?.asBoolean == true) restock(merchant, order)
    }

    private fun restock(merchant: Merchant, order: JsonObject) {
        for (l in order.getAsJsonArray("lines")) {
            val line = l.asJsonObject
            val goods = merchant.list("goods").map { it.asJsonObject }.find { it.str("id") == line.str("goodsId") } ?: continue
            goods.addProperty("inventoryNum", goods.get("inventoryNum").asBigDecimal.add(line.get("goodsNum").asBigDecimal))
        }
    }

    /**
     * A courier's quote for an accepted order with a receiver: the fee grows with the distance from
     * the store to the receiver (the merchant's delivery rules: baseFee for the first baseKm, feePerKm after).
     */
    fun quote(merchant: Merchant, platform: String, req: JsonObject): JsonObject {
        val order = mallOrderById(merchant, req.str("id"))
        if (order.int("reOrdersStatus") != 20) throw ApiError(500, "订单未接单")
        val receiver = address(merchant, req.str("receiverId") ?: throw ApiError(500, "自提订单无需配送"))
        val rules = merchant.data.getAsJsonObject("delivery")
        val meters = distance(rules.get("lat").asDouble, rules.get("lng").asDouble, receiver.get("lat").asDouble, receiver.get("lng").asDouble)
        val extraKm = ((meters - rules.get("baseKm").asDouble * 1000) / 1000).coerceAtLeast(0.0)
        val fee = ((rules.get("baseFee").asDouble + Math.ceil(extraKm) * rules.get("feePerKm").asDouble) * 100).roundToInt() / 100.0
        val insurance = rules.get("insuranceFee").asDouble
        val quote = obj(
            "deliveryNo" to "$platform${"%06d".format(nextDeliveryNo++)}", "distance" to meters.roundToInt().toString(),
            "fee" to fee, "insuranceFee" to insurance, "deliverFee" to fee + insurance, "orderNo" to order.str("orderNo"),
        )
        quotes["$platform ${order.str("orderNo")}"] = quote
        log("$platform quote for ${order.str("orderNo")}: ${quote["distance"]} m, fee $fee")
        return quote
    }

    /** Books the courier on the order's last quote of this platform and moves the order to delivering. */
    fun courierOrder(merchant: Merchant, platform: String, req: JsonObject) {
        val order = mallOrder(merchant, req.str("orderNo") ?: throw ApiError(400, "缺少参数 orderNo"))
        val quote = quotes["$platform ${order.str("orderNo")}"] ?: throw ApiError(500, "请先查询配送费")
        if (platform == "DADA" && req.str("deliveryNo") != quote.str("deliveryNo")) throw ApiError(500, "配送单号不符")
        setStatus(order, 30)
        merchant.list("courierOrders").add(
            obj("platform" to platform, "deliveryNo" to quote.str("deliveryNo"), "orderNo" to order.str("orderNo"),
                "distance" to quote.str("distance"), "deliverFee" to quote.get("deliverFee"), "remark" to req.str("remark"), "createDttm" to now()),
        )
    }

    /** Great-circle distance in meters. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val h = sin((p2 - p1) / 2).let { it * it } + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).let { it * it }
        return 2 * 6_371_000 * asin(sqrt(h))
    }

    /** The page's filters: order number, the time range (createDttmStart/End) on lastModifyDttm, orderStatus (sent as orderType). */
    fun takeOutOrders(merchant: Merchant, req: JsonObject): List<JsonObject> =
        merchant.list("takeOutOrders").map { it.asJsonObject }.filter { o ->
            req.str("orderNo").let { it == null || o.str("orderNo")!!.contains(it) } &&
                inRange(o, req.str("createDttmStart"), req.str("createDttmEnd")) &&
                req.str("orderType").let { it == null || o.str("orderStatus") == it }
        }

    fun takeOutOrder(merchant: Merchant, orderNo: String): JsonObject =
        merchant.list("takeOutOrders").map { it.asJsonObject }.find { it.str("orderNo") == orderNo }
            ?: throw ApiError(500, "订单不存在")

    private fun takeOutById(merchant: Merchant, id: String?): JsonObject =
        merchant.list("takeOutOrders").map { it.asJsonObject }.find { it.str("id") == id } ?: throw ApiError(500, "订单不存在")

    /** Cancels an open take-out order without a refund request, keeping the reason. */
    fun cancelTakeOut(merchant: Merchant, req: JsonObject) {
        val order = takeOutById(merchant, req.str("id"))
        if (order.int("orderStatus") in setOf(-1, 100) || order.int("orderRefundStatus") != 0) throw ApiError(500, "订单不能取消")
        order.addProperty("orderStatus", -1)
        order.addProperty("cancelReason", req.str("reason") ?: req.str("cancelReason"))
        order.addProperty("lastModifyDttm", now())
        log("take-out order ${order.str("orderNo")} cancelled: ${req.str("reason")}")
    }

    /** Answers a customer's refund request: 3 agreed, 4 refused (with its reason). */
    fun takeOutRefund(merchant: Merchant, req: JsonObject) {
        val order = takeOutById(merchant, req.str("id"))
        val answer = req.int("orderRefundStatus")
        if (order.int("orderRefundStatus") != 1 || answer !in setOf(3, 4)) throw ApiError(500, "没有待处理的退款申请")
        order.addProperty("orderRefundStatus", answer)
        req.str("refuseReason")?.let { order.addProperty("refuseReason", it) }
        order.addProperty("lastModifyDttm", now())
        log("take-out order ${order.str("orderNo")} refund: $answer")
    }
}
