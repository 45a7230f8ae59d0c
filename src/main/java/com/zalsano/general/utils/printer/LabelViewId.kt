/*
 * Groups the ids that identify each element of a print label (goods, store and order fields) as
 * compile-time string constants, so every caller uses one shared value per field.
 */
package com.zalsano.general.utils.printer

/**
 * des :标签元素id集合 
 */
object LabelViewId {
    /**
     * The ids are twelve-digit strings with a common prefix and a suffix that counts from 000001
     * to 000021 in declaration order. ORDER_NO_ID is the exception: it is plain text outside that
     * sequence.
     */
    const val GOODS_NAME_ID = "200808000001"
    const val GOODS_SPEC_ID = "200808000002"
    const val GOODS_ART_NO_ID = "200808000003"
    const val GOODS_ORIGIN_ID = "200808000004"
    const val GOODS_BAR_ID = "200808000005"
    const val GOODS_RETAIL_PRICE_ID = "200808000006"
    const val GOODS_VIP_PRICE_ID = "200808000007"
    const val GOODS_PD_ID = "200808000008"
    const val GOODS_EXP_ID = "200808000009"
    const val GOODS_GUIDE_PRICE_ID = "200808000010"
    const val GOODS_BRAND_ID = "200808000011"
    const val GOODS_SHORE_NAME_ID = "200808000012"
    const val GOODS_LEVEL_ID = "200808000013"
    const val GOODS_UNIT_ID = "200808000014"
    const val GOODS_NO_ID = "200808000015"
    const val STORE_NAME_ID = "200808000016"
    const val ORDER_NO_ID = "订单号"
    const val ORDER_NUMBER_ID = "200808000017"
    const val ORDER_REMARK_ID = "200808000018"
    const val GOODS_DO_WAY_ID = "200808000019"
    const val ORDER_TIME_ID = "200808000020"
    const val GOODS_NUMBER_ID = "200808000021"
}
