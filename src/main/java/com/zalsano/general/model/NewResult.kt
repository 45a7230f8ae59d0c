/*
 * Represents a result as loading with a message, success with data, or a CustomException error.
 */
package com.zalsano.general.model

import com.zalsano.general.net.CustomException

sealed interface NewResult<out R> {
    data class Loading(val msg: String) : NewResult<String>
    data class Success<out T>(val data: T) : NewResult<T>
    data class Error(val exception: CustomException) : NewResult<Nothing>
}
