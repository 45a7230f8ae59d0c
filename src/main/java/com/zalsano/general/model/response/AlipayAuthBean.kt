/*
 * Holds two read-only strings; both are required, as no defaults are given.
 */
package com.zalsano.general.model.response

data class AlipayAuthBean(
    val zim_id: String,
    val zim_init_client_data: String
)
