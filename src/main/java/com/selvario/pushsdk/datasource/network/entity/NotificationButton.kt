/*
 * Holds one notification button. Its styling fields are read-only, while id, text, url, the
 * displayed flag and link handling can be reassigned after creation.
 */
package com.selvario.pushsdk.datasource.network.entity

/**
 * Equality and hashCode cover every constructor property, so setting isButtonDisplayed changes
 * both.
 */
data class NotificationButton(
    var id: Int = 0,
    var text: String?,
    var url: String,

    val backgroundColor: String?,
    val borderColor: String?,
    val textColor: String?,
    val fontSize: Float?,
    val position: Position?,
    val textAlignmentHorizontal: String?,
    val textAlignmentVertical: String?,
    val contentItemId: String?,
    val buttonImageUrl: String?,
    val buttonAppear: Int?,
    val buttonDisappear: Int?,

    var isButtonDisplayed: Boolean = false,
    var linkHandling: String?,

    )
