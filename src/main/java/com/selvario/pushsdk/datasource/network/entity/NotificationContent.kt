/*
 * Describes one downloadable notification content item, with nullable width and height and an
 * integer sort order.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationContent(
    val id: String,
    val name: String,
    val mediaType: MediaType,
    val presentation: PresentationType,
    val ttl: Long?,
    val width: Int?,
    val height: Int?,
    val defaultContent: Boolean,
    val downloadUrl: String,
    val options: NotificationContentOptions,
    val sortOrder: Int
) {
    /**
     * mediaType is non-null, so every item carries exactly one of these two constants.
     */
    enum class MediaType { IMAGE, VIDEO }

    enum class PresentationType { DEFAULT, BANNER, CAROUSEL, RICH_IMAGE }
}
