package com.zalsano.general.model.request

/**
 * 分页请求
 */
data class PageBean(
    var current: Int = 1,
    var pageSize: Int = 20,
    var keyword: String? = null,
    var receivingStoreId: String? = null
)
