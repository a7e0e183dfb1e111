/*
 * Turns each event call into WorkManager input Data and hands it to PushScheduler together with a
 * worker class. The personalisation fetch and geofence events go through fireNow, and every other
 * event goes through schedule. Object payloads are serialized to JSON with Gson, because Data
 * holds only primitives, strings and their arrays. The key names are the contract with the worker
 * class passed alongside.
 */
package com.selvario.pushsdk.business

import androidx.work.Data
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Geofence

internal class EventRepositoryImpl(
    private val gson: Gson,
    private val pushScheduler: PushScheduler
) : EventRepository {

    override suspend fun fetchPersonalisationSchema() {
        // That worker receives no input, so an empty Data is passed.
        val inputData = Data.Builder().build()
        pushScheduler.fireNow(inputData, PersonalisationWorker::class.java)
    }

    override suspend fun sendGeofenceTriggeredEvent(geofence: Geofence) {
        // The whole Geofence travels as one JSON string under geofencePayload.
        val inputData = workDataOf(
            "geofencePayload" to gson.toJson(geofence)
        )
        pushScheduler.fireNow(inputData, GeofenceTriggeredEvent::class.java)
    }

    override suspend fun sendNotificationDownloadEvent(
        pushID: String,
        downloadStatus: String,
        clickedUrl: String?
    ) {
        // clickedUrl may be null, and workDataOf stores the null as it is.
        val inputData = workDataOf(
            "pushId" to pushID,
            "downloadStatus" to downloadStatus,
            "clickedUrl" to clickedUrl
        )
        pushScheduler.schedule(inputData, NotificationDownloadEventWorker::class.java)
    }


    override suspend fun sendSessionEvent(startTime: Long, duration: Long) {
        // Both longs are stored as strings, so a duration of 1500 arrives as "1500" and must be
        // parsed back.
        val inputData = workDataOf(
            "startTime" to startTime.toString(),
            "duration" to duration.toString()
        )
        pushScheduler.schedule(inputData, SendSessionEventWorker::class.java)
    }


    override suspend fun sendNotificationReceivedEvent(pushId: String) {
        val inputData = workDataOf(
            "pushId" to pushId
        )
        pushScheduler.schedule(inputData, SendNotificationReceivedWorker::class.java)
    }


    override suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>) {
        // The list becomes one JSON array string under preferencesJson.
        val inputData = workDataOf(
            "preferencesJson" to gson.toJson(preferences)
        )
        pushScheduler.schedule(inputData, SendUserPreferencesWorker::class.java)
    }


    override suspend fun subscribeTag(tag: String) {
        // Subscribe and unsubscribe use the same tag key; only the worker class differs.
        val inputData = workDataOf("tag" to tag)
        pushScheduler.schedule(inputData, SubscribeTagWorker::class.java)
    }


    override suspend fun unsubscribeTag(tag: String) {
        val inputData = workDataOf("tag" to tag)
        pushScheduler.schedule(inputData, UnsubscribeTagWorker::class.java)
    }
}
