package com.zalsano.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The backend stand-in's answers for selling at the till (goods lookups, stock, member query, settlement). */
fun sellRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
    "POST /api/android/goods/inventory" to { c -> stockOf(c.session.account.merchant, c.param("barCode")) },
    "POST /api/android/member/query" to { c -> memberOf(c.session.account.merchant, c) },
)

/** The stock of the goods with this barcode (its own or an extra one), as the text of a number. */
private fun stockOf(merchant: Merchant, barCode: String): String {
    val goods = merchant.list("goods").map { it.asJsonObject }.find { g ->
        g.str("barCode") == barCode ||
            (g.getAsJsonArray("asGoodsBarcodeList") ?: JsonArray()).any { it.asJsonObject.str("code") == barCode }
    } ?: throw ApiError(500, "商品不存在")
    return goods.get("inventoryNum").asBigDecimal.stripTrailingZeros().toPlainString()
}

/**
 * The member whose phone or card number is what the cashier typed, or whose id is given, with the discount
 * rule of the member's category (categoryVo: discountType, discountRate) from memberTypes. The password stays here.
 */
private fun memberOf(merchant: Merchant, c: Call): JsonObject {
    val key = c.paramOrNull("phone")
    val id = c.paramOrNull("id")
    val member = merchant.list("members").map { it.asJsonObject }.find {
        if (key != null) it.str("phone") == key || it.str("cardNum") == key else it.str("id") == id
    } ?: throw ApiError(500, "会员不存在")
    val type = merchant.list("memberTypes").map { it.asJsonObject }.find { it.str("id") == member.str("memberCategoryId") }
    return member.deepCopy().apply {
        remove("password")
        addProperty("memberCategoryName", type?.str("name"))
        add("categoryVo", obj("id" to type?.get("id"), "name" to type?.str("name"), "discountType" to type?.get("discountType"),
            "discountRate" to type?.get("discountRate")))
    }
}
