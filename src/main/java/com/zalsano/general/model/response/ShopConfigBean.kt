package com.zalsano.general.model.response

/**
 * The shop's member rule: whether paying from the member card asks for the member's password.
 */
class ShopConfigBean(val passwordMemberConsume: Boolean)
