/*
 * Event payload; the bridge subscribes a tag only when tagName is non-null.
 */
package com.selvario.pushsdk.business.data

class Data (
    val tagName: String? = null,
    val buttonId: String? = null
)
