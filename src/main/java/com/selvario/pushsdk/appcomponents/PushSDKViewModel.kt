/*
 * Sits between the SDK's public calls and its repositories and data store. Fire-and-forget calls
 * launch repository work in viewModelScope and report back through optional PushSDKResponse
 * callbacks. Suspend functions serve callers already inside a coroutine, and a few token and
 * customer id reads block the calling thread with runBlocking. The personalisation schema is kept
 * as a JSON list of Schema: it is parsed with Gson, changed in memory and written back through the
 * push repository. registerClient guards itself with the isRegistering flag, so a call made while
 * a registration is in flight returns at once.
 */
package com.selvario.pushsdk.appcomponents

import android.app.Application
import android.content.Context
import android.app.Activity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.PushSDKResponse
import com.selvario.pushsdk.business.ActivityManager
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Schema
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class PushSDKViewModel(
    application: Application,
    private val gson: Gson,
    private val pushRepository: PushRepository,
    private val eventRepository: EventRepository,
    private val pushDataStore: PushDataStore,
    private val permissionManager: PermissionManager,
    pushAnalyticsEventBus: PushAnalyticsEventBus,
    private val activityManager: ActivityManager,
) : AndroidViewModel(application) {
    /**
     * Set before the launch and cleared in registerClient's finally block. A call dropped by this
     * flag gets no callback at all.
     */
    private var isRegistering = false
    /**
     * Throws on malformed JSON. Both update methods call this inside their try blocks, so a parse
     * failure reaches the caller as onError.
     */
    private fun getJsonSchema(localSchemaJson: String): List<Schema> {
        return gson.fromJson(localSchemaJson, object : TypeToken<List<Schema>>() {}.type)
    }

    fun activitiesNotRunning(): Boolean {
        return activityManager.activitiesNotRunning()
    }

    fun downloadPersonalizationSchema() {
        viewModelScope.launch {
            eventRepository.fetchPersonalisationSchema()
        }
    }

    /**
     * Any exception, including a parse failure, yields an empty map. With value "" and default
     * "Guest" the entry is "Guest". With both null the entry is null. Duplicate names keep the
     * last entry, because associate overwrites earlier keys.
     */
    suspend fun getAllPersonalisations(): Map<String, String?> {
        return try {
            pushRepository.getLocalPersonalisationSchema().let { schemaJson ->
                val type = object : TypeToken<List<Schema>>() {}.type
                val schemaList: List<Schema> = gson.fromJson(schemaJson, type)
                schemaList.associate { schema ->
                    // A blank value falls back to the schema's default value
                    val personalisationValue = schema.value?.ifBlank { null } ?: schema.defaultValue
                    schema.name to personalisationValue
                }
            }
        } catch (e: Exception) {
            return mapOf()
        }
    }

    /**
     * Blocks the calling thread until the data store answers. A missing id becomes an empty
     * string.
     */
    fun getCustomerId(): String {
        return runBlocking {
            return@runBlocking pushDataStore.customerId() ?: ""
        }
    }

    suspend fun getDeviceId() = pushDataStore.getDeviceId()

    /**
     * Blocks the calling thread like getCustomerId, but a missing token is returned as null.
     */
    fun getFCMToken(): String? {
        return runBlocking {
            return@runBlocking pushDataStore.getFcmToken()
        }
    }

    /**
     * Exposes the bus's LiveData directly, so observers receive whatever the bus posts.
     */
    val pushEvent: LiveData<PushEvent> = pushAnalyticsEventBus.pushEventData

    fun getInAppOpenDelay(): Long? {
        return pushDataStore.inAppOpenDelay
    }

    /**
     * A missing stored time reads as 0.
     */
    suspend fun getSessionPausedTime(): Long {
        return pushDataStore.getPausedTime()?.toLong() ?: 0
    }

    suspend fun getSessionResumedTime(): Long {
        return pushDataStore.getResumedTime()?.toLong() ?: 0
    }

    /**
     * onSuccess(true) runs only if the repository call returns without throwing. Because onSuccess
     * sits inside runCatching, an exception thrown by the callback itself is also passed to
     * onError.
     */
    fun handleOfflinePushMessage(data: Map<String, String>, sdkResponse: PushSDKResponse<Boolean>? = null) {
        viewModelScope.launch {
            runCatching {
                pushRepository.handleOfflinePushMessage(data)
                sdkResponse?.onSuccess(true)
            }.onFailure {
                sdkResponse?.onError(it)
            }
        }
    }

    /**
     * Same flow as handleOfflinePushMessage, but routed to the online handler.
     */
    fun handlePushMessage(data: Map<String, String>, sdkResponse: PushSDKResponse<Boolean>? = null) {
        viewModelScope.launch {
            runCatching {
                pushRepository.handlePushMessage(data)
                sdkResponse?.onSuccess(true)
            }.onFailure {
                sdkResponse?.onError(it)
            }
        }
    }

    /**
     * When the new token equals the stored one, nothing is sent and the callback receives neither
     * success nor error.
     */
    fun registerClient(fcmToken: String, sdkResponse: PushSDKResponse<Boolean>? = null) {
        if (isRegistering) return
        isRegistering = true
        viewModelScope.launch {
            try {
                val previousToken = pushDataStore.getFcmToken()
                // Registration is skipped when the token is already the stored one
                if (fcmToken != previousToken) {
                    val response = pushRepository.registerClient(fcmToken)
                    val eventId = response.eventId
                    // Acceptance needs the message to be exactly "accepted" and a non-empty
                    // eventId. Only then is the token stored, so after a rejection the same token
                    // is sent again on the next call.
                    val isAccepted = response.message == "accepted" && !eventId.isNullOrEmpty()
                    if (isAccepted) {
                        pushDataStore.setFcmToken(fcmToken)
                    }
                    // Success is logged and reported whenever the request returns, even when the
                    // response was not accepted.
                    PushLog.i("Subscriber successfully registered")
                    sdkResponse?.onSuccess(true)
                }
            } catch (e: Throwable) {
                sdkResponse?.onError(e)
            } finally {
                isRegistering = false
            }
        }
    }

    /**
     * Fire-and-forget. The caller gets no result or error.
     */
    fun removeExpiredContents() {
        viewModelScope.launch {
            pushRepository.deleteExpiredContents()
        }
    }

    /**
     * Asks only when geofencing is enabled in the data store and the permission is not yet
     * approved.
     */
    fun requestGeofencePermission(activity: Activity) {
        if (pushDataStore.geofenceEnabled && !permissionManager.isGeofencePermissionApproved()) {
            permissionManager.requestGeofencePermission(activity)
        }
    }

    /**
     * The write runs asynchronously, so this returns before the id is stored.
     */
    fun setCustomerId(customerId: String) {
        viewModelScope.launch {
            pushDataStore.setCustomerId(customerId)
        }
    }

    suspend fun setInappShown(inAppShown: Boolean) {
        pushDataStore.setInAppShown(inAppShown)
    }

    suspend fun setSessionPausedTime(time: Long) {
        pushDataStore.setPausedTime(time)
    }

    suspend fun setSessionResumedTime(time: Long) {
        pushDataStore.setResumedTime(time)
    }

    suspend fun shouldDownloadPersonalizationSchema(): Boolean {
        // For example, if the schema was last updated at 1,000 ms, this turns true from 86,401,000
        // ms onward, provided the tenant id is not blank.
        val schemaLastUpdated = pushRepository.getSchemaLastUpdated()
        val hasTenantId = !pushDataStore.tenantId.isNullOrBlank()
        // At most once a day, and only when a tenant id is set
        return System.currentTimeMillis() >= schemaLastUpdated + 86_400_000L && hasTenantId
    }

    suspend fun shouldShowInApp() = pushRepository.shouldShowInApp()

    suspend fun showInApp(context: Context) {
        pushRepository.showInAppMessage(context)
    }

    /**
     * Success is reported as soon as matching notifications exist, before any is shown. The
     * message is shown only when activitiesNotRunning is true. An empty result and any exception
     * both reach onError, and exceptions are also logged.
     */
    fun showInAppNotification(
        customIdentifier: String,
        response: PushSDKResponse<String>?
    ) {
        viewModelScope.launch {
            try {
                val customNotifications =
                    pushRepository.getCustomNotifications(customIdentifier)

                if (customNotifications.isNotEmpty()) {
                    response?.onSuccess("Found ${customNotifications.size} items")
                    if (activityManager.activitiesNotRunning()) {
                        pushRepository.showInAppMessage(getApplication<Application>(), customIdentifier)
                    }
                } else {
                    response?.onError(Throwable("No custom in-app found"))
                }
            } catch (e: Exception) {
                PushLog.e(e)
                response?.onError(Throwable(e))
            }
        }
    }

    fun startSession(startTime: Long, duration: Long) {
        viewModelScope.launch {
            eventRepository.sendSessionEvent(startTime, duration)
        }
    }

    /**
     * The trimmed tag goes to the API, but the untrimmed tag is handed over on HTTP 429. onError
     * is called for every failure, including 429.
     */
    fun subscribeTag(tag: String, sdkResponse: PushSDKResponse<String>) {
        viewModelScope.launch {
            runCatching {
                val response = pushRepository.subscribeTag(tag.trim())
                sdkResponse.onSuccess(response.eventId)
            }.onFailure { throwable ->
                // On HTTP 429 the tag is handed to the event repository
                if ((throwable as? HttpException)?.code() == 429) {
                    eventRepository.subscribeTag(tag)
                }
                sdkResponse.onError(throwable)
            }
        }
    }

    /**
     * Unlike subscribeTag, the tag is passed on untrimmed.
     */
    fun unsubscribeTag(tag: String, sdkResponse: PushSDKResponse<String>) {
        viewModelScope.launch {
            runCatching {
                val response = pushRepository.unsubscribeTag(tag)
                sdkResponse.onSuccess(response.eventId)
            }.onFailure {
                // On HTTP 429 the tag is handed to the event repository
                if ((it as? HttpException)?.code() == 429) {
                    eventRepository.unsubscribeTag(tag)
                }
                sdkResponse.onError(it)
            }
        }
    }

    /**
     * Reads the schema from the data store but writes it back through the repository. Keys match
     * case-insensitively. Each matching item rewrites the whole schema and calls onSuccess, so
     * duplicate names in the schema produce more than one success callback.
     */
    suspend fun updatePersonalisationVariable(
        key: String,
        value: String,
        response: PushSDKResponse<String>
    ) {
        try {
            val personalisationSchema = pushDataStore.getPersonalisationSchema()

            val currentSchema = getJsonSchema(personalisationSchema)
            var found = false
            currentSchema.forEach { schemaItem ->
                if (schemaItem.name.equals(key, true)) {
                    found = true
                    schemaItem.value = value
                    pushRepository.setLocalPersonalisationSchema(
                        gson.toJson(currentSchema)
                    )
                    response.onSuccess("Personalisation variable added successfully")
                }
            }
            if (!found) {
                response.onError(Throwable("Cannot be updated because key does not exist in schema"))
            }
        } catch (e: Exception) {
            response.onError(Throwable("Failed to update personalisation schema $e"))
        }
    }

    /**
     * Items are looked up case-insensitively, and the schema is rewritten after each accepted key.
     * For example, {"City": "A", "Foo": "B"} against a schema holding only "city" gives "1 values
     * updated, 1 rejected." and logs Foo. onSuccess is still called when every key is rejected.
     * Only an exception leads to onError.
     */
    suspend fun updatePersonalisationVariables(
        map: Map<String, String>,
        response: PushSDKResponse<String>
    ) {
        try {
            val personalisationSchema = pushDataStore.getPersonalisationSchema()
            val currentSchema = getJsonSchema(personalisationSchema)
            var successCount = 0
            val rejectedVariables = mutableListOf<String>()
            map.forEach { variable ->
                val schemaItem = currentSchema.find { it.name.equals(variable.key, true) }
                if (schemaItem != null) {
                    schemaItem.value = variable.value
                    pushRepository.setLocalPersonalisationSchema(gson.toJson(currentSchema))
                    successCount++
                } else {
                    rejectedVariables.add(variable.key)
                }
            }
            val message = "$successCount values updated, ${rejectedVariables.size} rejected."
            if (rejectedVariables.isNotEmpty()) {
                val failedKeys = rejectedVariables.joinToString(", ")
                PushLog.e("Failed to update the following keys: $failedKeys because they do not exist in schema")
            }
            response.onSuccess(message)
        } catch (e: Exception) {
            response.onError(Throwable("Failed to update personalisation schema $e"))
        }
    }

}
