/*
 * Declares suspend builders that turn a Notification into a NotificationHolder; one overload also
 * takes a notification id and carousel index.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.business.data.NotificationHolder
import com.selvario.pushsdk.datasource.network.entity.Notification

interface PushNotificationBuilder {
    suspend fun build(notification: Notification): NotificationHolder

    suspend fun build(notification: Notification, notificationId: Int, carouselIndex: Int): NotificationHolder
}
