/*
 * Wraps an outcome as either Success with data or Error with a CustomException. success and
 * failure run their block only for the matching subtype and return the same instance, so calls can
 * be chained as result.success{...}.failure{...}.
 */
package com.zalsano.general.model

import com.zalsano.general.net.CustomException

sealed class Result<out R> {
    // Result子类
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Nothing as the type argument lets Error fit any Result<R> through the out variance.
     */
    data class Error(val exception: CustomException) : Result<Nothing>()

    /** 成功时把数据交给 block; 返回自身, 可接着写 failure */
    inline fun success(block: (R) -> Unit): Result<R> {
        if (this is Success) block(data)
        return this
    }

    /** 失败时把错误码和错误信息交给 block */
    inline fun failure(block: (code: Int, message: String) -> Unit): Result<R> {
        if (this is Error) block(exception.code, exception.errMsg)
        return this
    }
}
