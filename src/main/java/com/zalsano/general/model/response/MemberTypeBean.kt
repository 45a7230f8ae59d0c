/*
 * Pairs a member category id with its name.
 */
package com.zalsano.general.model.response

data class MemberTypeBean(
    val id: Int,
    val name: String
)
