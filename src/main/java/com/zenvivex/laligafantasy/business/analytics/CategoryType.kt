/*
 * Analytics event categories; Java callers read each category's text through getName(), not
 * getText().
 */
package com.zenvivex.laligafantasy.business.analytics

enum class CategoryType(@get:JvmName("getName") val text: String) {
    SCREEN_VIEW("Screen"),
    INTERACTION("Interaccion"),
    PURCHASE("Purchase"),
    IN_APP("in-app"),
    PROFILE("profile")
}
