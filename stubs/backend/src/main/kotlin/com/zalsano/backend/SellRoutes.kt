package com.zalsano.backend

import com.google.gson.JsonArray

/** The backend stand-in's answers for selling at the till (stock; the member query is in MemberRoutes). */
fun sellRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    "POST /api/android/goods/inventory" to { c -> stockOf(c.session.account.merchant, c.param("barCode")) },
)

/** The stock of the goods with this barcode (its own or an extra one), as the text of a number. */
private fun stockOf(merchant: Merchant, barCode: String): String {
    val goods = merchant.list("goods").map { it.asJsonObject }.find { g ->
        g.str("barCode") == barCode ||
            (g.getAsJsonArray("asGoodsBarcodeList") ?: JsonArray()).any { it.asJsonObject.str("code") == barCode }
    } ?: throw ApiError(500, "商品不存在")
    return goods.get("inventoryNum").asBigDecimal.stripTrailingZeros().toPlainString()
}
