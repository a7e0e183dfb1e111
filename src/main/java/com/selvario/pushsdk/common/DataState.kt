/*
 * A sealed result type that is either success with data, an error with a throwable, or loading.
 */
package com.selvario.pushsdk.common

sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error(val exception: Throwable) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
