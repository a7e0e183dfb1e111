/*
 * Holds a notification's buttons and webpage modals; each defaults to an empty list when omitted.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationOptions(
    val buttons: List<NotificationButton> = emptyList(),
    val webpageModals: List<NotificationWebpageModal> = emptyList()
)
