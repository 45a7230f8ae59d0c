/*
 * Order label text fields, all strings; each defaults to empty except orderSerialNo, which
 * defaults to "1".
 */
package com.zalsano.retail.model

data class OrderLabelInfo(
    val storeName:String = "",
    val goodsName:String = "",
    val retailPrice:String = "",
    val shelfLife:String = "",
    val manufactureDate:String = "",
    val specs:String = "",
    val orderNo:String = "",
    val method:String = "",
    val remark:String = "",
    val orderSerialNo:String = "1"
)
