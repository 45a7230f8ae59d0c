package com.zalsano.general.model.response

/**
 * 订单上传结果；orderList 为未上传成功的单号
 */
data class SyncOrdersBean(
    val orderList: List<String>?
)
