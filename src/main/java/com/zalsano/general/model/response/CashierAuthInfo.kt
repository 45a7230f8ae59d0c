package com.zalsano.general.model.response

/**
 * 收银员权限: id 为 [com.zalsano.general.enums.Auth] 的权限号
 */
data class CashierAuthInfo(val id: Int, val name: String?)
