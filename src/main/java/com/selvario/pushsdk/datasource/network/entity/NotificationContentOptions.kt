package com.selvario.pushsdk.datasource.network.entity

/**
 * Options amended to push notifications from the backend to drive the modals.
 */
data class NotificationContentOptions(
    val orientation: String,
    val zoomMode: String,
    val useEmbeddedPlayer: Boolean,
    val allowPreview: Boolean,
    val fullScreen: Boolean,
    val allowSharing: Boolean,
    val allowScrubbing: Boolean,
    val buttons: List<NotificationButton> = emptyList(),
    val webpageModals: List<NotificationWebpageModal> = emptyList()
)
