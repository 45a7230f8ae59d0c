/*
 * Holds a named, priced option plus a selection flag.
 */
package com.zalsano.general.model

/**
 * 作法
 */
data class DoWayBean(
    val name: String,
    val price: Double
) {
    var id: String = ""
    /**
     * Equality and hashing use only id, ignoring name, price and isSelect.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DoWayBean) {
            return other.id == this.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    var isSelect: Boolean = false

}
