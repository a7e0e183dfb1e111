/*
 * Callback pair: onSuccess receives the typed result, onError the failure.
 */
package com.selvario.pushsdk

interface PushSDKResponse<T> {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
