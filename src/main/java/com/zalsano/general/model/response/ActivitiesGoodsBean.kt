package com.zalsano.general.model.response

/**
 * 活动商品/类别；retaleId 为条码或类别id
 */
data class ActivitiesGoodsBean(
    val retaleId: String?
)
