package com.zalsano.general.enums

/**
 * 计价方式 (pricingMethod): 10 按件计售, 20 按重计售, 30 计数 (the add-goods screen sends the same
 * numbers).
 */
enum class SpecType(val id: Int) {
    CONVE(10),
    WIDGET(20),
    NUM(30)
}
