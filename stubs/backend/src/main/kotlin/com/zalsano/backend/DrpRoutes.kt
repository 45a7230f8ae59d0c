package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/** The backend stand-in's answers for purchase, return, transfer, stocktaking, stock query, price adjustment. */
fun drpRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    "POST /api/android/inventory/inventory/page" to { c -> page(c, Drp(c).skus(c.paramOrNull("keyword"), null, null)) },
    "POST /api/android/inventory/goods/page/V2" to { c -> page(c, Drp(c).skus(c.paramOrNull("otherName"), c.paramOrNull("barCode"), c.json.getAsJsonArray("statusList"))) },
    "POST /api/android/inventory/dadjap/goods/page" to { c -> page(c, Drp(c).skus(c.paramOrNull("otherName"), c.paramOrNull("barCode"), c.json.getAsJsonArray("statusList"))) },
    "POST /api/android/inventory/purchase/default" to { _ -> obj("greaterGoodsPrice" to false, "storeIdList" to "") },
    "POST /api/android/inventory/purchase/order" to { c -> Drp(c).purchase(c.json, "pcGoodsMapList", "purchaseOrders", "CG", BigDecimal.ONE) },
    "POST /api/android/inventory/purchase/page" to { c -> page(c, Drp(c).documents("purchaseOrders", "orderAmt")) },
    "GET /api/android/inventory/purchase/detail" to { c -> Drp(c).document("purchaseOrders", c.param("id")) },
    "POST /api/android/inventory/purchase/return/order" to { c -> Drp(c).purchase(c.json, "goodsMapList", "purchaseReturns", "CT", BigDecimal.ONE.negate()) },
    "POST /api/android/inventory/purchase/return/page" to { c -> page(c, Drp(c).documents("purchaseReturns", "billAmt")) },
    "GET /api/android/inventory/purchase/return/detail" to { c -> Drp(c).document("purchaseReturns", c.param("id")) },
    "POST /api/android/inventory/store/list" to { c -> JsonArray().apply { Drp(c).stores().forEach { add(it) } } },
    "POST /api/android/inventory/allocation/out/order" to { c -> Drp(c).allocate(c.json) },
    "POST /api/android/inventory/allocation/out/page" to { c -> page(c, Drp(c).allocations("distributionStoreId", c.session.storeId)) },
    "POST /api/android/inventory/allocation/enter/page" to { c -> page(c, Drp(c).allocations("receivingStoreId", c.paramOrNull("receivingStoreId") ?: c.session.storeId)) },
    "GET /api/android/inventory/allocation/out/detail" to { c -> Drp(c).document("allocations", c.param("id")) },
    "GET /api/android/inventory/allocation/enter/detail" to { c -> Drp(c).document("allocations", c.param("id")) },
    "POST /api/android/inventory/allocation/enter/order" to { c -> Drp(c).approve(c.json) },
    "POST /api/android/inventory/number/order/list" to { c -> Drp(c).batches(c.paramOrNull("warehouseId")) },
    "POST /api/android/inventory/blitem/order" to { c -> Drp(c).stocktake(c.json) },
    "POST /api/android/inventory/blitem/order/page" to { c -> page(c, Drp(c).documents("stocktakes", null)) },
    "GET /api/android/inventory/blitem/order/detail" to { c -> Drp(c).document("stocktakes", c.param("id")) },
    "POST /api/android/inventory/adjust/price" to { c -> Drp(c).adjustPrices(c.json) },
)

/** One page of records, by current (or pageNum) and pageSize. */
private fun page(c: Call, all: List<JsonObject>): JsonObject {
    val current = (c.paramOrNull("current") ?: c.paramOrNull("pageNum"))?.toIntOrNull() ?: 1
    val size = c.paramOrNull("pageSize")?.toIntOrNull() ?: 20
    return obj("records" to JsonArray().apply { all.drop((current - 1) * size).take(size).forEach { add(it) } }, "current" to current)
}

/** The store of a session's cashier: the merchant's own, or the one of its other stores the account belongs to. */
val Session.storeId: String get() = account.storeId ?: account.merchant.storeId

/**
 * Purchase, sales and stock of the session's merchant. Stock is kept per warehouse: the store's own
 * warehouse holds it in the goods (or spec) inventoryNum that the goods file and syncOrders use, every
 * other warehouse in the merchant's "stocks" list by barcode. Documents are kept in the merchant's lists
 * purchaseOrders, purchaseReturns, allocations, stocktakes and adjustments.
 */
class Drp(c: Call) {
    private val m = c.session.account.merchant
    private val store = stores().first { it.str("id") == c.session.storeId }
    private val warehouseId = store.str("warehouseId")!!
    private val user = c.session.account.id

    /** The merchant's store and its other stores ("stores" of the seed). */
    fun stores(): List<JsonObject> =
        listOf(obj("id" to m.storeId, "name" to m.storeName, "warehouseId" to m.warehouseId)) + m.list("stores").map { it.asJsonObject }

    /** Goods rows, one per goods or spec, whose name, barcode or code holds key, or whose barcode is barCode, with the store's stock. */
    fun skus(key: String?, barCode: String?, status: JsonArray?): List<JsonObject> = m.list("goods").map { it.asJsonObject }
        .filter { g -> status == null || status.any { it.asInt.toString() == g.str("status") } }
        .flatMap { g ->
            val specs = g.specs()
            (if (specs.isEmpty()) listOf(null) else specs).map { s ->
                obj(
                    "goodsId" to g.str("id"), "barCode" to (s?.str("specsBarCode") ?: g.str("barCode")), "goodsName" to g.str("goodsName"),
                    "retailPrice" to (s?.get("retailPrice") ?: g.get("retailPrice")), "vipPrice" to (s?.get("vipPrice") ?: g.get("vipPrice")),
                    "specsMapId" to s?.str("specsId"), "specs" to s?.str("specsNameList"), "unitName" to g.str("unitName"),
                    "purchasePrice" to g.str("purchasePrice"), "deliveryPrice" to g.get("deliveryPrice"), "buyPrice" to g.get("buyPrice"),
                    "lowestPrice" to g.get("lowestPrice"), "goodsCategoryId" to g.str("goodsCategoryId"), "status" to g.get("status"),
                    "goodsImageUrl" to g.str("goodsImageUrl"), "mnemonicCode" to g.str("mnemonicCode"),
                )
            }
        }
        .filter { row -> barCode.isNullOrEmpty() || row.str("barCode") == barCode }
        .filter { row -> key.isNullOrEmpty() || listOf("goodsName", "barCode", "mnemonicCode").any { row.str(it)?.contains(key, true) == true } }
        .onEach { it.addProperty("inventoryNum", stock(warehouseId, it.str("goodsId"), it.str("barCode"))) }

    /** A purchase into stock (sign 1) or a return to the supplier (sign -1): its goods and gifts move the store's stock. */
    fun purchase(body: JsonObject, linesName: String, listName: String, prefix: String, sign: BigDecimal): Any {
        val lines = lines(body, linesName)
        val supplier = m.list("suppliers").map { it.asJsonObject }.find { it.str("id") == body.str("supplierId") }
            ?: throw ApiError(500, "供应商不存在")
        val wh = body.str("warehouseId") ?: warehouseId
        for (l in lines) {
            addStock(wh, l.str("goodsId"), l.str("barCode"), sign.multiply(num(l.get("goodsNum")).add(num(l.get("giveGoodsNum")))))
        }
        body.addProperty("supplierName", supplier.str("name"))
        return save(listName, prefix, body.apply { addProperty("warehouseId", wh); addProperty("storeId", store.str("id")) })
    }

    /** A transfer out of this store, waiting for the receiving store's approval. */
    fun allocate(body: JsonObject): Any {
        lines(body, "goodsMapMVOList")
        val target = stores().find { it.str("id") == body.str("receivingStoreId") } ?: throw ApiError(500, "调入门店不存在")
        body.addProperty("distributionStoreName", store.str("name"))
        body.addProperty("requireStoreName", target.str("name"))
        body.addProperty("receivingWarehouseId", target.str("warehouseId"))
        body.addProperty("distributionStoreId", store.str("id"))
        body.addProperty("distributionWarehouseId", warehouseId)
        body.addProperty("auditStatus", 10)
        body.addProperty("status", 10)
        body.addProperty("allocationSource", 10)
        return save("allocations", "DB", body).also { body.addProperty("allocationOrderNo", body.str("orderNo")) }
    }

    fun allocations(storeField: String, storeId: String): List<JsonObject> =
        m.list("allocations").map { it.asJsonObject }.filter { it.str(storeField) == storeId }.reversed()

    /**
     * Approval of a transfer by its receiving store: what was sent leaves the sending warehouse, what was
     * received (the lines' goodsNum as approved) enters this one; a difference makes a difference record.
     */
    fun approve(body: JsonObject): JsonObject {
        val order = document("allocations", body.str("id") ?: "")
        if (order.str("receivingStoreId") != store.str("id")) throw ApiError(500, "只能审核调入本门店的调拨单")
        if (order.str("auditStatus") != "10") throw ApiError(500, "调拨单已审核")
        val sent = order.getAsJsonArray("goodsMapMVOList").map { it.asJsonObject }
        val received = body.getAsJsonArray("goodsMapMVOList")?.map { it.asJsonObject } ?: sent
        var different = false
        for (l in sent) {
            addStock(order.str("distributionWarehouseId")!!, l.str("goodsId"), l.str("goodsBarCode"), num(l.get("goodsNum")).negate())
            val got = num(received.find { it.str("goodsBarCode") == l.str("goodsBarCode") }?.get("goodsNum"))
            addStock(warehouseId, l.str("goodsId"), l.str("goodsBarCode"), got)
            if (got.compareTo(num(l.get("goodsNum"))) != 0) different = true
        }
        order.add("receivedGoodsMapMVOList", JsonArray().apply { received.forEach { add(it) } })
        order.addProperty("auditStatus", 20)
        order.addProperty("status", 20)
        order.addProperty("lastModifyDttm", now())
        return obj("differenceId" to (if (different) "CY" + order.str("orderNo") else null))
    }

    /** The stocktake batches opened for a warehouse (the store's own when none is named). */
    fun batches(warehouse: String?): JsonArray = JsonArray().apply {
        m.list("stocktakeBatches").map { it.asJsonObject }.filter { it.str("warehouseId") == (warehouse ?: warehouseId) }.forEach { add(it) }
    }

    /** A stocktake: each counted goods takes the counted quantity as its stock. */
    fun stocktake(body: JsonObject): Any {
        val lines = lines(body, "goodsInfo")
        val wh = body.str("warehouseId")?.takeIf { it != "null" && it.isNotEmpty() } ?: warehouseId
        for (l in lines) {
            val counted = num(l.get("blitemNum"))
            addStock(wh, l.str("goodsId"), l.str("barCode"), counted.subtract(BigDecimal(stock(wh, l.str("goodsId"), l.str("barCode")))))
        }
        body.add("weBlitemGoodsMapMVOList", body.get("goodsInfo"))
        body.addProperty("warehouseName", stores().find { it.str("warehouseId") == wh }?.let { it.str("warehouseName") ?: it.str("name") })
        return save("stocktakes", "PD", body.apply { addProperty("warehouseId", wh) })
    }

    /** A price adjustment: each goods (or spec) takes its new retail price paRetailPrice. */
    fun adjustPrices(body: JsonObject): Any {
        for (l in lines(body, "goodsSpecsMapList")) {
            val holder = holder(l.str("goodsId"), l.str("barCode")) ?: throw ApiError(500, "商品不存在: ${l.str("barCode")}")
            l.add("oldRetailPrice", holder.get("retailPrice"))
            holder.add("retailPrice", l.get("paRetailPrice"))
        }
        return save("adjustments", "TJ", body)
    }

    fun documents(listName: String, amountName: String?): List<JsonObject> = m.list(listName).map { it.asJsonObject }.reversed().map {
        obj("id" to it.str("id"), "orderNo" to it.str("orderNo"), "supplierName" to it.str("supplierName"),
            "warehouseName" to it.str("warehouseName"), "createDttm" to it.str("createDttm"), amountName.orEmpty() to amountName?.let { n -> it.str(n) })
    }

    fun document(listName: String, id: String): JsonObject =
        m.list(listName).map { it.asJsonObject }.find { it.str("id") == id } ?: throw ApiError(500, "单据不存在")

    /** The goods lines of a document; a document with none is refused. */
    private fun lines(body: JsonObject, name: String): List<JsonObject> =
        body.getAsJsonArray(name)?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() } ?: throw ApiError(500, "单据商品不能为空")

    private fun save(listName: String, prefix: String, body: JsonObject): Any {
        val list = m.list(listName)
        body.addProperty("id", (list.size() + 1).toString())
        body.addProperty("orderNo", prefix + SimpleDateFormat("yyyyMMdd").format(Date()) + "%04d".format(list.size() + 1))
        body.addProperty("createDttm", now())
        body.addProperty("createBy", user)
        list.add(body)
        return body.str("orderNo")!!
    }

    /** The goods record that holds a line's price and stock in the store: the spec the barcode names, else the goods. */
    private fun holder(goodsId: String?, barCode: String?): JsonObject? {
        val goods = m.list("goods").map { it.asJsonObject }
        fun specOf(g: JsonObject) = g.specs().find { it.str("specsBarCode") == barCode }
        val g = goods.find { it.str("id") == goodsId } ?: goods.find { it.str("barCode") == barCode } ?: return goods.firstNotNullOfOrNull { specOf(it) }
        return specOf(g) ?: g
    }

    private fun stockOf(wh: String, goodsId: String?, barCode: String?): JsonObject {
        val holder = holder(goodsId, barCode) ?: throw ApiError(500, "商品不存在: $barCode")
        if (wh == m.warehouseId) return holder
        val code = holder.str("specsBarCode") ?: holder.str("barCode")
        return m.list("stocks").map { it.asJsonObject }.find { it.str("warehouseId") == wh && it.str("barCode") == code }
            ?: obj("warehouseId" to wh, "barCode" to code, "inventoryNum" to 0).also { m.list("stocks").add(it) }
    }

    private fun stock(wh: String, goodsId: String?, barCode: String?): String = num(stockOf(wh, goodsId, barCode).get("inventoryNum")).toPlainString()

    private fun addStock(wh: String, goodsId: String?, barCode: String?, delta: BigDecimal) {
        val s = stockOf(wh, goodsId, barCode)
        s.addProperty("inventoryNum", num(s.get("inventoryNum")).add(delta))
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
}

fun num(e: JsonElement?): BigDecimal =
    if (e == null || e.isJsonNull || e.asString.isEmpty()) BigDecimal.ZERO else BigDecimal(e.asString)
