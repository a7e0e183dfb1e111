/*
 * Converts between network payloads, Room entities and the in-app display model. Notification
 * payloads become stored Notification rows or InAppMessage rows, and network geofences are stored
 * with their vertices as a JSON string. Stored geofences turn back into network geofences. Stored
 * in-app messages become InAppItems with personalisation applied to their text fields.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import java.util.Date

internal fun InAppMessage.toInAppItem(personalisationSchema: String): InAppItem {
    val id = this.id
    val type = this.type
    val alignment = this.alignment
    // Each text field goes through replacements with the message's own stored replacements, so a
    // null field stays null and an empty schema leaves the text unchanged.
    val title= this.title?.replacements(replacements, personalisationSchema)
    val message= this.message?.replacements(replacements, personalisationSchema)
    val ctaLabel= this.ctaLabel?.replacements(replacements, personalisationSchema)
    val closeLabel= this.closeLabel?.replacements(replacements, personalisationSchema)
    val targetUrl= this.targetUrl?.replacements(replacements, personalisationSchema)
    // The download URL is copied as is, without personalisation.
    val downloadUrl= this.downloadUrl
    return InAppItem(id, type, alignment, title, message, ctaLabel, closeLabel, downloadUrl, targetUrl)
}
/**
 * A payload with no contents gets the content id "NA", and missing replacements are stored as an
 * empty string.
 */
internal fun NotificationPayload.toLocalNotification(payloadJson: String, replacements: String?): Notification = Notification(
    id = notification.id,
    ttl = notification.ttl,
    contentId = notification.contents.firstOrNull()?.id ?: "NA",
    payload = payloadJson,
    replacements = replacements ?: "",
    "",
    0,
    false,
    geofenceId = geofence?.id
)

/**
 * Same as toLocalNotification, except modificationDate is stamped with the current time.
 */
internal fun NotificationPayload.toLocal(payloadJson: String, replacements: String?): Notification = Notification(
    id = notification.id,
    ttl = notification.ttl,
    contentId = notification.contents.firstOrNull()?.id ?: "NA",
    payload =  payloadJson,
    replacements = replacements ?: "",
    "",
    0,
    false,
    geofenceId = geofence?.id,
    modificationDate = Date(System.currentTimeMillis())
)

/**
 * Title and message come from the notification and the rest from the InApp; only the first
 * content's download URL is kept.
 */
internal fun NotificationPayload.toLocalInAppMessage(inApp: InApp,payload: String): InAppMessage = InAppMessage(
    id = notification.id,
    type = inApp.type,
    customEvent = inApp.customEvent,
    ctaLabel = inApp.ctaLabel,
    closeLabel = inApp.closeLabel,
    trigger = inApp.trigger,
    title = notification.title,
    message = notification.message,
    downloadUrl = inApp.contents.firstOrNull()?.downloadUrl,
    targetUrl = inApp.targetUrl,
    payload = payload,
    alignment = inApp.imageOptions?.alignment,
    replacements = inApp.replacements,
    ttl = notification.ttl
)

/**
 * Vertices are serialised with Gson, and endDate is stored in the expiration column.
 */
internal fun Geofence.toLocal(notificationId: String): com.selvario.pushsdk.datasource.local.room.entity.Geofence = com.selvario.pushsdk.datasource.local.room.entity.Geofence(
    id = id,
    segmentId = segmentId,
    latitude = latitude,
    longitude = longitude,
    radius = radius,
    vertices = Gson().toJson(vertices),
    expiration = endDate,
    createdAt = createdAt,
    repeat = repeat,
    trigger = trigger,
    notificationDataId = notificationId
)

/**
 * The trigger parameter shadows the entity's own trigger, so the passed value is used, and
 * segmentId, vertices and notificationDataId are not passed on.
 */
internal fun com.selvario.pushsdk.datasource.local.room.entity.Geofence.toLocal(trigger: GeofenceTrigger): Geofence = Geofence(
    id = id,
    latitude = latitude,
    longitude = longitude,
    radius = radius,
    endDate = expiration,
    createdAt = createdAt,
    repeat = repeat,
    trigger = trigger
)
