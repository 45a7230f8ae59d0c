/*
 * Goods category request model in which parentId and name both default to null, so either may be
 * omitted.
 */
package com.zalsano.general.model.request

data class GoodsCateReq(
    var parentId: String? = null,
    var name: String? = null
)
