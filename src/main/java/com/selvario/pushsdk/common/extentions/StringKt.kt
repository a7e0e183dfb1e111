/*
 * Helpers for lowercase hex MD5 digests and for parsing JSON into a WebviewEvent with Gson.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.business.data.WebviewEvent
import java.security.MessageDigest

internal fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(it) }

/**
 * Hashes the string's UTF-8 bytes, giving 32 hex characters.
 */
internal fun String.toMD5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return bytes.toHex()
}

internal fun String.toWebViewEvent(): WebviewEvent {
    return Gson().fromJson(this, object : TypeToken<WebviewEvent>() {}.type)
}
