package com.zalsano.backend

import com.google.gson.JsonArray

/** The backend stand-in's answers for label printing lookups. */
fun labelRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    // document numbers of one type (10 purchase, 20 price adjustment), from the merchant's billOrders
    "POST /api/android/billOrder/query/purchase/adjustment/order" to { c ->
        val type = c.param("type")
        JsonArray().apply {
            c.session.account.merchant.list("billOrders").map { it.asJsonObject }
                .filter { it.str("type") == type }.forEach { add(obj("orderNo" to it.str("orderNo"))) }
        }
    },
    // a page of the store's goods: those of a document (orderNo), of goodsIdList, of a barCode, or all
    "POST /api/android/goods/page" to { c ->
        val merchant = c.session.account.merchant
        val pageNum = c.paramOrNull("pageNum")?.toInt() ?: 1
        val pageSize = c.paramOrNull("pageSize")?.toInt() ?: 20
        val ids = c.paramOrNull("orderNo")?.let { no ->
            merchant.list("billOrders").map { it.asJsonObject }.find { it.str("orderNo") == no }
                ?.getAsJsonArray("goodsIds")?.map { it.asString } ?: emptyList()
        } ?: c.json.getAsJsonArray("goodsIdList")?.map { it.asString }
        val barCode = c.paramOrNull("barCode")
        val goods = state.goodsFile(merchant.storeId).map { it.asJsonObject }
            .filter { (ids == null || it.str("id") in ids) && (barCode == null || it.str("barCode") == barCode) }
        obj("records" to JsonArray().apply { goods.drop((pageNum - 1) * pageSize).take(pageSize).forEach { add(it) } },
            "current" to pageNum, "total" to goods.size)
    },
)
