/*
 * Describes one in-app message: its TYPE, a TRIGGER, optional target, event and labels, a contents
 * list and media options.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.selvario.pushsdk.datasource.local.room.entity.TRIGGER

data class InApp(
    val type: TYPE,
    val trigger: TRIGGER,
    val targetUrl: String?,
    val customEvent: String?,
    val ctaLabel: String?,
    val closeLabel: String?,
    val contents: List<NotificationContent> = emptyList(),
    var replacements: String?,
    val imageOptions: ImageOptions?,
    val videoOptions: VideoOptions?
) {
    /**
     * Nothing ties TYPE to imageOptions or videoOptions; either may be null for any type.
     */
    enum class TYPE {
        IMAGE,
        STANDARD,
        CAROUSEL,
        VIDEO
    }
}
