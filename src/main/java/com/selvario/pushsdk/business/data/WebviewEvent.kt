package com.selvario.pushsdk.business.data

/** An event a web page sends through the JavaScript bridge. */
internal data class WebviewEvent(
    val type: String?,
    val data: Data,
)
