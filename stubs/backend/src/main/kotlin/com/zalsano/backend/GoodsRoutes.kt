package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The backend stand-in's answers for goods master data: create goods, categories, brands, units, suppliers, specs, weight codes, cloud barcode library. */
fun goodsRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    "POST /api/android/goods/brand/list" to { c -> c.session.account.merchant.list("brands") },
    "POST /api/android/goods/add/brand" to { c -> addNamed(c.session.account.merchant.list("brands"), c.param("name"), "品牌", "code" to "B" + c.param("name").hashCode()) },
    "POST /api/android/goods/add/supplier" to { c ->
        addNamed(c.session.account.merchant.list("suppliers"), c.param("name"), "供应商", "contact" to c.paramOrNull("contact"), "phone" to c.paramOrNull("phone"))
    },
    "POST /api/android/goods/add/specs" to { c ->
        val specs = c.session.account.merchant.list("specs")
        val parentId = c.paramOrNull("parentId")?.ifEmpty { null } ?: "0"
        if (specs.any { it.asJsonObject.str("parentId") == parentId && it.asJsonObject.str("name") == c.param("name") }) throw ApiError(500, "规格已存在")
        obj("id" to nextId(specs), "name" to c.param("name"), "parentId" to parentId).also { specs.add(it) }
    },
    "POST /api/android/goods/category/add" to { c ->
        val categories = c.session.account.merchant.list("categories")
        val id = nextId(categories)
        addNamed(categories, c.param("name"), "分类", "parentId" to (c.paramOrNull("parentId") ?: "0"), "code" to "C$id")
    },
    "POST /api/android/goods/check/goods/name" to { c -> Goods(c).nameFree(c.param("goodsName")) },
    "GET /api/android/goods/verify/barCode" to { c -> Goods(c).barCodeFree(c.param("barCode")) },
    "POST /api/android/goods/generate/weigh/code" to { c -> Goods(c).weighCode() },
    "POST /api/android/goods/add/goods/V2" to { c -> Goods(c).add(c.json) },
    // Stand-in for the outside cloud goods library (host cloud-goods.paygate.example, which the app
    // points at this server): it knows the barcodes of the seed's "cloudGoods".
    "POST /api/goods/bar-code/query/v1" to { c ->
        state.merchants.flatMap { it.list("cloudGoods") }.map { it.asJsonObject }.find { it.str("code") == c.param("code") }
            ?: throw ApiError(404, "云库中没有该条码的商品")
    },
)

/** The next numeric id of a list. */
private fun nextId(list: JsonArray) = ((list.mapNotNull { it.asJsonObject.str("id")?.toLongOrNull() }.maxOrNull() ?: 0L) + 1).toString()

/** Adds a record with a name not in the list yet. */
private fun addNamed(list: JsonArray, name: String, what: String, vararg more: Pair<String, Any?>): JsonObject {
    if (name.isBlank()) throw ApiError(500, "${what}名称不能为空")
    if (list.any { it.asJsonObject.str("name") == name }) throw ApiError(500, "${what}已存在")
    return obj("id" to nextId(list), "name" to name, *more).also { list.add(it) }
}

/** The goods of the session's merchant, as the goods file holds them. */
class Goods(c: Call) {
    private val m = c.session.account.merchant
    private val goods = m.list("goods").map { it.asJsonObject }
    private val storeId = c.session.storeId

    /** Every barcode in use: the goods', their extra barcodes' and their specs'. */
    private fun barCodes(): Set<String> = goods.flatMap { g ->
        listOfNotNull(g.str("barCode")) +
            g.getAsJsonArray("asGoodsBarcodeList")?.mapNotNull { it.asJsonObject.str("code") }.orEmpty() +
            g.specs().mapNotNull { it.str("specsBarCode") }
    }.toSet()

    fun nameFree(name: String) = goods.none { it.str("goodsName") == name }

    fun barCodeFree(barCode: String) = barCode !in barCodes()

    /** The smallest 5-digit code that is no barcode and was not issued yet; it is kept as issued. */
    fun weighCode(): String {
        val used = barCodes() + m.list("weighCodes").map { it.asString }
        val code = (10000..99999).map { it.toString() }.first { it !in used }
        m.list("weighCodes").add(code)
        return code
    }

    /** A new goods from AddGoodsReq: into the goods file, answered as the app stores it. */
    fun add(req: JsonObject): JsonObject {
        val name = req.str("name").orEmpty()
        val barCode = req.str("barCode").orEmpty()
        if (name.isBlank()) throw ApiError(500, "商品名称不能为空")
        if (!nameFree(name)) throw ApiError(500, "商品名称已存在")
        if (barCode.isBlank()) throw ApiError(500, "商品条码不能为空")
        if (barCode in barCodes()) throw ApiError(500, "商品条码已存在")
        val id = nextId(m.list("goods"))
        val pricingMethod = req.str("pricingMethod")?.toIntOrNull() ?: 10
        val unit = m.list("units").map { it.asJsonObject }.find { it.str("id") == req.str("goodsUnitId") }
        val g = obj(
            "id" to id.toInt(), "goodsName" to name, "name" to name, "barCode" to barCode,
            "goodsCategoryId" to req.str("goodsCategoryId")?.toIntOrNull(), "retailPrice" to num(req.get("retailPrice")),
            "vipPrice" to num(req.get("vipPrice")), "lowestPrice" to num(req.get("lowestPrice")),
            "purchasePrice" to req.str("buyPrice"), "buyPrice" to req.str("buyPrice"), "deliveryPrice" to req.str("deliveryPrice"),
            "tradePrice" to req.str("tradePrice"), "inventoryNum" to num(req.get("inventoryNum")), "unitName" to (unit?.str("name") ?: req.str("unitName")),
            "goodsBrandName" to req.str("brandName"), "supplierId" to req.str("supplierId")?.toIntOrNull(),
            "goodsImageUrl" to req.str("goodsImageUrl"), "specs" to req.str("specs"),
            // weighed goods go to the label scales, as the seed's weighed goods do
            "pricingMethod" to pricingMethod, "isWidget" to true.takeIf { pricingMethod == 20 }, "status" to 10,
            "openSpecs" to (req.get("openSpecs")?.asBoolean ?: false),
            "openCombination" to (req.str("openCombination")?.toIntOrNull() ?: 0), "combinationType" to req.str("combinationType")?.toIntOrNull(),
        )
        val specs = req.getAsJsonArray("asGoodsSpecsMapList")?.map { it.asJsonObject }.orEmpty()
        val specList = JsonArray()
        if (specs.isNotEmpty()) {
            g.addProperty("asGoodsSpecsMapList", specList.apply {
                specs.forEachIndexed { i, s ->
                    add(obj(
                        "goodsId" to id.toInt(), "specsId" to (id.toInt() * 100 + i + 1), "specsBarCode" to barCode + "%02d".format(i + 1),
                        "specsNameList" to s.str("specsNameList"), "specsIdList" to s.str("specsIdList"),
                        "retailPrice" to num(s.get("retailPrice")), "vipPrice" to num(s.get("vipPrice")),
                        "purchasePrice" to s.str("buyPrice"), "inventoryNum" to 0,
                    ))
                }
            }.toString())
        }
        req.getAsJsonArray("sonVoList")?.takeIf { it.size() > 0 }?.let { g.add("sonVoList", it) }
        m.list("goods").add(g)
        return g.deepCopy().apply {
            addProperty("merchantId", m.id)
            addProperty("storeId", storeId)
            // the app's goods table keeps the specs as the JSON text of their list
            if (specs.isNotEmpty()) {
                add("asGoodsSpecsMapList", specList)
                addProperty("specGoodsList", specList.toString())
            }
        }
    }
}
