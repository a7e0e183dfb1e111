/*
 * Declares operations to show a notification, either new or as a carousel index under an existing
 * id, to clear notifications by tag, to delete expired notifications' files and to list active
 * IDs.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.local.room.entity.Notification

interface PushNotificationManager {
    suspend fun showNotification(notification: com.selvario.pushsdk.datasource.network.entity.Notification, notificationId: Int, carouselIndex: Int)
    suspend fun showNotification(notification: com.selvario.pushsdk.datasource.network.entity.Notification)
    suspend fun clearNotifications(tags: List<String?>)
    suspend fun deleteNotificationFiles(expiredNotifications: List<Notification>)
    suspend fun getActiveNotificationIDs(): List<String>
}
