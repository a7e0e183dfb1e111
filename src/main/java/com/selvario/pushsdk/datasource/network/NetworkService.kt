/*
 * Declares the suspending HTTP calls that a Retrofit client makes for registration, event
 * reporting and fetching remote content. Paths are relative, so Retrofit resolves them against the
 * client's base URL. Many methods post to the same "event" or "notification/event" path and differ
 * only in the body type they serialize. Event posts return an EventResponse, registration returns
 * its own response type, and the two GET calls take their address at call time.
 */
package com.selvario.pushsdk.datasource.network

import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.GeofenceEvent
import com.selvario.pushsdk.datasource.network.entity.NotificationEvent
import com.selvario.pushsdk.datasource.network.entity.PollAnswerEvent
import com.selvario.pushsdk.datasource.network.entity.PrefEvent
import com.selvario.pushsdk.datasource.network.entity.PreferenceEvent
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import com.selvario.pushsdk.datasource.network.entity.SessionEvent
import com.selvario.pushsdk.datasource.network.entity.TagEvent

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface NetworkService {

    /**
     * Sends the same SessionEvent body type as sessionEvent but to a separate path, and gets a
     * RegistrationResponse back.
     */
    @POST("subscriber/register")
    suspend fun registerClient(@Body sessionEvent: SessionEvent): RegistrationResponse

    @POST("event")
    suspend fun sessionEvent(@Body event: SessionEvent): EventResponse


    @POST("event")
    suspend fun preferenceEvent(@Body event: PreferenceEvent): EventResponse

    @POST("event")
    suspend fun addPreferences(@Body prefEvent: PrefEvent): EventResponse

    @POST("notification/event")
    suspend fun notificationEvent(@Body event: NotificationEvent): EventResponse

    /**
     * This uses the same path and body type as notificationEvent, so only the body content sets
     * the two requests apart.
     */
    @POST("notification/event")
    suspend fun geofenceLimitReached(@Body event: NotificationEvent): EventResponse


    @POST("event")
    suspend fun pollAnsweredEvent(@Body event: PollAnswerEvent): EventResponse

    /**
     * geofenceTriggered and geofenceRegisteredEvent build identical requests, so the GeofenceEvent
     * content is the only difference on the wire.
     */
    @POST("event")
    suspend fun geofenceTriggered(@Body event: GeofenceEvent): EventResponse

    @POST("event")
    suspend fun geofenceRegisteredEvent(@Body event: GeofenceEvent): EventResponse


    @POST("event")
    suspend fun subscribeTag(@Body tagEvent: TagEvent): EventResponse

    /**
     * Unsubscribing is still a POST with the same TagEvent body as subscribeTag, sent to a
     * separate delete path.
     */
    @POST("event/delete")
    suspend fun unsubscribeTag(@Body tagEvent: TagEvent): EventResponse

    @GET
    suspend fun getNotificationPayload(@Url url: String?): String

    @GET
    suspend fun getPersonalisationSchema(@Url url: String?): List<Schema>

}
