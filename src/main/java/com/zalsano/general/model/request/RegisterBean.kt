package com.zalsano.general.model.request

/**
 * 注册
 */
data class RegisterBean(
    var verifyCode: String,
    var phone: String,
    var userName: String,
    var password: String,
    var inviteCode: String
)
