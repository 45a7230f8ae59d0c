package com.zalsano.general.room

/**
 * 供应商数据表
 */
data class SupplierBean(
    val id: Int,
    val name: String
) {
    /**
     * Body properties sit outside data-class equals, hashCode and copy.
     */
    var choose = false

    var code = ""
}
