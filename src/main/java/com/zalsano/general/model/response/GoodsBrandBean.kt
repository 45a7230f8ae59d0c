/*
 * Holds one goods brand's id, name and code, all read-only.
 */
package com.zalsano.general.model.response

data class GoodsBrandBean(
    val id:Int,
    val name:String,
    val code:String
)
