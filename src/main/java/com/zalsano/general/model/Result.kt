package com.zalsano.general.model

import com.zalsano.general.net.CustomException

sealed class Result<out R> {
    // Result子类
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Error is a Result<Nothing>, so through covariant out it fits any Result<R>.
     */
    data class Error(val exception: CustomException) : Result<Nothing>()
}
