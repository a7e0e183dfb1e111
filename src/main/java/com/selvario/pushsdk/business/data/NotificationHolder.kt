/*
 * Bundles a built Android notification with an integer id, a tag string, its type, its content
 * entries and its remote view holder; all fields are read-only, and contents default to empty.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent

data class NotificationHolder(
    val id: Int,
    val tag: String,
    val type: Notification.Type,
    val contents: List<NotificationContent> = emptyList(),
    val remoteView: NotificationRemoteViewHolder,
    val notification: android.app.Notification
)
