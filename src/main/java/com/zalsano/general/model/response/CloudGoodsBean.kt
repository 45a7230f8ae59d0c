package com.zalsano.general.model.response

/**
 * 云端商品库按条码查到的商品, 用来预填新增商品表单
 */
data class CloudGoodsBean(
    val goodsName: String?,//商品名
    val code: String?,//条码
    val price: String?,//售价
    val img: String?,//商品图
    val spec: String?,//规格
    val trademark: String?//品牌
)
