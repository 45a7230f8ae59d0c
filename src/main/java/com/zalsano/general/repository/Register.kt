/*
 * Declares the registration calls for subclasses: check a phone, request a code, verify it, and
 * register. The class itself enforces no order between them.
 */
package com.zalsano.general.repository

import com.zalsano.general.model.Result
import com.zalsano.general.model.request.RegisterBean

/**
 * 注册仓库
 */
abstract class Register : BaseRepository() {
    abstract suspend fun verifyPhone(phone: String): Result<Boolean>

    abstract suspend fun getVerifyCode(phone: String): Result<Any>

    abstract suspend fun verification(phone: String, verifyCode: String): Result<Boolean>

    abstract suspend fun register(params: RegisterBean): Result<Any>
}
