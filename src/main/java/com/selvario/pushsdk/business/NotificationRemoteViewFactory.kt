/*
 * Declares two suspending builders of a NotificationRemoteViewHolder for a notification and its
 * id. The second also takes a carousel index.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.datasource.network.entity.Notification

interface NotificationRemoteViewFactory {
    suspend fun create(
        notification: Notification,
        notificationId: Int,
    ): NotificationRemoteViewHolder

    suspend fun create(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int,
    ): NotificationRemoteViewHolder
}
