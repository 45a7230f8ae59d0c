package com.zalsano.general.model.response

/**
 * One page of a list: current is the page number, 1 for the first page.
 */
data class DataBaseBean<T>(
    val records: List<T>,
    val current: Int
)
