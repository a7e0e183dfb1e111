/*
 * Implements the SDK's push repository by routing push payloads, geofence transitions, in-app
 * messages, personalisation schema and analytics events between the Room DAO, the data store, the
 * network service and helper managers. Most event senders follow one pattern: read the device id
 * from PushDataStore, read metadata from MetadataProvider, build an event entity and post it
 * through NetworkService. Stored notifications and in-app messages keep their full payload as
 * JSON, which getVideoContents and getCarouselContents parse back into display items, applying
 * personalisation replacements against the schema string held in PushDataStore. In-app cleanup
 * removes directories under filesDir named by message id before deleting the matching rows. The
 * in-app shown flag in PushDataStore is written by showInAppMessage and read by shouldShowInApp.
 */
package com.selvario.pushsdk.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.UserPreferenceList
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.appcomponents.ImageInAppActivity
import com.selvario.pushsdk.appcomponents.InAppCarouselActivity
import com.selvario.pushsdk.appcomponents.StandardInAppActivity
import com.selvario.pushsdk.appcomponents.VideoActivity
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.common.extentions.toInAppItem
import com.selvario.pushsdk.common.extentions.toLocal
import com.selvario.pushsdk.common.extentions.toMD5
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.NetworkService
import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceEvent
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationEvent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import com.selvario.pushsdk.datasource.network.entity.Personalisation
import com.selvario.pushsdk.datasource.network.entity.PollAnswerEvent
import com.selvario.pushsdk.datasource.network.entity.PrefEvent
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import com.selvario.pushsdk.datasource.network.entity.SessionEvent
import com.selvario.pushsdk.datasource.network.entity.TagEvent
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * Holds no mutable state of its own; everything that must outlive a call is kept through
 * notificationDao or pushDataStore, so instances can be recreated freely.
 */
internal class PushRepositoryImpl constructor(
    private val context: Context,
    private val networkService: NetworkService,
    private val notificationDao: NotificationDao,
    private val eventHandler: EventRepository,
    private val pushMessageHandler: PushMessageRepository,
    private val notificationVideoService: NotificationVideoService,
    private val geofenceManager: GeofenceManager,
    private val metaDataProvider: MetadataProvider,
    private val bitmapService: NotificationBitmapService,
    private val fileUtilsService: FileUtilsService,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val pushDataStore: PushDataStore,
    private val gson: Gson,
    private val activityManager: ActivityManager,
    private val notificationManager: PushNotificationManager,
    private val pushNotificationManager: PushNotificationManager,
    private val notificationIdGenerator: NotificationIdGenerator
) : PushRepository {



    /**
     * Forwards only the "root" and "metadata" entries; a missing key arrives as null, and handling
     * that is left to pushMessageHandler.
     */
    override suspend fun handlePushMessage(
        data: Map<String, String>
    ) {
        //get the pushMessage parts

        pushMessageHandler.handlePushMessage(
            root = data["root"],
            metadata = data["metadata"]
        )

    }

    /**
     * Expects a "root" entry holding NotificationPayload JSON, because the parsed object is
     * dereferenced straight away.
     */
    override suspend fun handleOfflinePushMessage(data: Map<String, String>) {
        //get the pushMessage parts
        val pushData = gson.fromJson(data["root"], NotificationPayload::class.java)

        // The incoming id is replaced with a freshly generated one and the payload is marked as
        // demo; the demo flag later makes getVideoContents and getCarouselContents use bundled
        // resources instead of downloaded files.
        pushData.notification.id = notificationIdGenerator.generate().toString()
        pushData.notification.isDemo = true
        pushData.notification.time = System.currentTimeMillis()

        // Serialised only after the three fields are set, so the stored payload JSON carries the
        // new id, demo flag and time.
        val json = gson.toJson(pushData)

        // The row is inserted before the notification is shown, so lookups by id such as
        // getNotificationById or getVideoContents can find it once the notification is on screen.
        notificationDao.insertNotification(pushData.toLocal(json, null))
        notificationManager.showNotification(pushData.notification)
    }

    override suspend fun getNotificationById(id: String): Notification? {
        return notificationDao.findNotificationById(id)
    }

    /**
     * Forwards an entry only if at least one triggered id is known to the local database;
     * otherwise it logs and returns without calling pushMessageHandler.
     */
    override suspend fun handleGeofenceEntered(
        latLng: LatLng,
        triggeredGeofenceIds: List<String>
    ) {
        val geoFences = notificationDao.findGeoFencesByIds(triggeredGeofenceIds)

        if (geoFences.isNullOrEmpty()) {
            PushLog.i("Stopping geofence monitoring")
            return
        }

        pushMessageHandler.handleGeofenceEntered(
            latLng,
            triggeredGeofenceIds
        )
    }

    /**
     * Shared builder for preference events; the preferences string is whatever JSON the caller has
     * already produced.
     */
    private suspend fun prefEvent(preferences: String): PrefEvent {
        val deviceId = pushDataStore.getDeviceId()
        val metaData = metaDataProvider.get()
        return PrefEvent(
            deviceId = deviceId,
            metadata = metaData,
            preferences = preferences
        )
    }

    /**
     * The list is wrapped in UserPreferenceList and serialised, so the server receives one JSON
     * string in the preferences field rather than a structured array.
     */
    override suspend fun sendUserPreferencesEvent(userPreferences: List<UserPreferences>): EventResponse {
        val json = gson.toJson(UserPreferenceList(userPreferences))
        val event = prefEvent(json)
        return networkService.addPreferences(event)
    }

    /**
     * Steps run in order: validation, then the active-limit check, which reports the limit to the
     * server instead of registering, then monitoring and storage.
     */
    override suspend fun handleGeofencePush(
        geofence: Geofence,
        notificationId: String
    ) {
        if (!geofenceManager.isValid(geofence)) {
            PushLog.w("Geofence is not valid")
            return
        }

        if (geofenceManager.hasLimitReached()) {
            PushLog.w("Active GeoFences limit reached")
            sendGeofenceLimitReachedEvent(notificationId)
            return
        }

        // If startMonitoring throws, the insert is skipped; either failure is only logged, and the
        // registered event below is still sent.
        try {
            geofenceManager.startMonitoring(geofence)
            notificationDao.insertGeofence(geofence.toLocal(notificationId))
        } catch (ex: Exception) {
            PushLog.e(ex)
        }

        sendGeofenceRegisteredEvent(geofence)
    }

    override suspend fun handleGeofenceExit(
        latLng: LatLng,
        triggeredGeofenceIds: List<String>
    ) {
        // Fetch all geofences by their IDs
        val activeGeoFences = notificationDao.findGeoFencesByIds(triggeredGeofenceIds)

        // Fetch geofences that haven't been triggered exit events yet
        val unmarkedGeoFences = notificationDao.findNonExitTriggeredGeoFencesById(triggeredGeofenceIds)

        // Only geofences whose exit flag is not yet set are visited, and the flag is set once an
        // exit is reported, so each geofence yields at most one exit event.
        unmarkedGeoFences.forEach { geoFence ->
            val vertices: List<LatLng> =
                gson.fromJson(geoFence.vertices, object : TypeToken<ArrayList<LatLng>>() {}.type)

            // For a polygon geofence the exit event is only sent when the location is outside of it
            if (!geofenceManager.isPolygon(vertices)
                || !geofenceManager.isLocationInsidePolygon(latLng, vertices)) {
                // Check if the geofence is currently monitored
                if (geofenceManager.hasEnteredGeofence(geoFence.notificationDataId!!)) {
                    // The event is sent only for a non-polygon geofence or a location outside the
                    // polygon, and only if hasEnteredGeofence holds for notificationDataId, which
                    // must be non-null. Example: with four vertices and latLng inside, no event is
                    // sent and the flag stays false, so a later exit can still fire.
                    val geoFenceEvent = geoFence.toLocal(GeofenceTrigger.EXIT)
                    eventHandler.sendGeofenceTriggeredEvent(geoFenceEvent)
                    notificationDao.updateGeofenceExitTrigger(
                        listOf(geoFence.id),
                        true
                    )
                }
            }

            // Runs for every unflagged geofence, whether or not an exit event was sent above.
            pushMessageHandler.handleGeofenceExit(
                latLng,
                listOf(geoFence.id)
            )
        }

        // The active list here only decides whether to log; it does not change the loop above.
        if (activeGeoFences.isNullOrEmpty()) {
            PushLog.i("Stopping geofence monitoring")
        }
    }

    override suspend fun pendingActiveNotifications(): Int {
        return notificationDao.getActiveNotificationCount()
    }

    /**
     * Unlike the plain session event, registration includes device info and the FCM token, and
     * returns the server's response to the caller.
     */
    override suspend fun registerClient(
        fcmToken: String
    ): RegistrationResponse {
        val metadata = metaDataProvider.get()
        val deviceInfo = deviceInfoProvider.get()
        val deviceId = pushDataStore.getDeviceId()

        val event = SessionEvent(
            deviceId = deviceId,
            metadata = metadata,
            fcmToken = fcmToken,
            deviceInfo = deviceInfo
        )

        return networkService.registerClient(event)
    }

    /**
     * Only persists the id locally; no network request is made here.
     */
    override suspend fun sendCustomerId(id: String) {
        pushDataStore.setCustomerId(id)
    }

    /**
     * startTime and duration are passed through unchanged, so either may be null in the payload;
     * eventType is fixed to "session".
     */
    override suspend fun sendSessionEvent(
        startTime: Long?,
        duration: Long?
    ) {
        val metadata = metaDataProvider.get()
        val deviceId = pushDataStore.getDeviceId()
        val payload = SessionEvent(
            deviceId = deviceId,
            duration = duration,
            eventType = "session",
            metadata = metadata,
            startTime = startTime
        )
        networkService.sessionEvent(payload)
    }

    /**
     * Same NotificationEvent shape as the download event, but with a fixed "received" status and
     * no event data.
     */
    override suspend fun sendNotificationReceivedEvent(pushId: String) {
        val deviceId = pushDataStore.getDeviceId()
        val metadata = metaDataProvider.get()
        val status = "received"
        val payload =
            NotificationEvent(
                deviceId = deviceId,
                metadata = metadata,
                notificationId = pushId,
                status = status
            )

        networkService.notificationEvent(payload)
    }

    /**
     * The clicked URL is always wrapped in a Url object, even when null, and the status string is
     * sent exactly as given.
     */
    override suspend fun sendNotificationDownloadEvent(
        pushID: String?,
        downloadStatus: String?,
        clickedUrl: String?
    ) {
        val deviceId = pushDataStore.getDeviceId()
        val metadata = metaDataProvider.get()
        val link = NotificationEvent.Url(url = clickedUrl)
        val payload = NotificationEvent(
            deviceId = deviceId,
            metadata = metadata,
            notificationId = pushID,
            status = downloadStatus,
            eventData = link
        )

        networkService.notificationEvent(payload)
    }

    override suspend fun sendGeofenceTriggeredEvent(geofence: Geofence) {
        try {
            val deviceId = pushDataStore.getDeviceId()
            // The trigger enum name is lowercased for the subtype, e.g. EXIT becomes "exit".
            val status = geofence.trigger.name.lowercase()
            val metadata = metaDataProvider.get()

            val payload = GeofenceEvent(
                deviceId = deviceId,
                subType = status,
                eventData = geofence,
                metadata = metadata,
            )

            // Failures here are logged and swallowed, unlike most sibling senders, which let
            // network exceptions reach the caller.
            networkService.geofenceTriggered(payload)
        } catch (ex: Exception) {
            PushLog.e(ex)
        }
    }

    /**
     * Same GeofenceEvent shape as the triggered event, with the subtype fixed to "created".
     */
    override suspend fun sendGeofenceRegisteredEvent(geoFence: Geofence) {
        val deviceId = pushDataStore.getDeviceId()
        val metadata = metaDataProvider.get()
        val event = GeofenceEvent(
            deviceId = deviceId,
            subType = "created",
            eventData = geoFence,
            metadata = metadata
        )

        networkService.geofenceRegisteredEvent(event)
    }

    /**
     * Reuses NotificationEvent with a fixed status, posted to the dedicated limit endpoint, so the
     * server can tie the refusal to the push that carried the geofence.
     */
    override suspend fun sendGeofenceLimitReachedEvent(pushId: String) {
        val meta = metaDataProvider.get()
        val deviceId = pushDataStore.getDeviceId()
        val status = "geofence_max_limit_reached"
        val payload = NotificationEvent(
            deviceId = deviceId,
            metadata = meta,
            notificationId = pushId,
            status = status
        )

        networkService.geofenceLimitReached(payload)
    }

    override suspend fun sendPollAnsweredEvent(
        answer: Int?,
    ) {
        val deviceId = pushDataStore.getDeviceId()
        // Kotlin's toString on a nullable Int gives the text "null" for a null answer, so a null
        // answer is still sent, as that string.
        val stringAnswer = answer.toString()
        val meta = metaDataProvider.get()

        val payload = PollAnswerEvent(
            deviceId = deviceId,
            eventData = stringAnswer,
            metadata = meta,
        )

        networkService.pollAnsweredEvent(payload)
    }

    /**
     * Shared by subscribe and unsubscribe; the two differ only in the endpoint called.
     */
    private suspend fun tagEvent(tag: String): TagEvent {
        val deviceId = pushDataStore.getDeviceId()
        val meta = metaDataProvider.get()
        return TagEvent(
            deviceId = deviceId,
            metadata = meta,
            tag = tag
        )
    }

    override suspend fun subscribeTag(tag: String): EventResponse {
        val event = tagEvent(tag)
        return networkService.subscribeTag(event)
    }

    override suspend fun unsubscribeTag(tag: String): EventResponse {
        val event = tagEvent(tag)
        return networkService.unsubscribeTag(event)
    }

    override suspend fun getNotificationPayload(url: String?): String {
        return networkService.getNotificationPayload(url)
    }

    /**
     * Order: viewed in-app files and rows, then expired geofences, then notifications judged
     * against the ids currently shown by the notification manager.
     */
    override suspend fun deleteExpiredContents() {
        try {
            deleteExpiredInAppContents()
            geofenceManager.deleteExpiredGeoFences()

            val activeNotificationsIds = pushNotificationManager.getActiveNotificationIDs()
            PushLog.d("total active notifications: ---------> " + activeNotificationsIds.size)

            // Fetch expired notifications
            val expiredNotifications =
                notificationDao.getExpiredNotifications(activeNotificationsIds)
            if (expiredNotifications.isNotEmpty()) {
                pushNotificationManager.deleteNotificationFiles(expiredNotifications)
            }

            notificationDao.deleteInactiveNotifications(activeNotificationsIds)

            //check if there are any active notifications or pending in apps and delete image cache
            if (activeNotificationsIds.isEmpty() && !hasPendingInAppMessages()) {
                bitmapService.clearAllCachedImages()
            }

        } catch (ex: Exception) {
            PushLog.e(ex)
        }
    }

    override suspend fun deleteExpiredContentsOnExitGeofence(
        context: Context,
        geofenceIds: List<String?>
    ) {
        try {
            // Unknown ids and null entries are dropped; if none of the ids is known locally,
            // nothing is stopped or deleted.
            val geoFences = notificationDao.findGeoFencesByIds(geofenceIds).orEmpty().filterNotNull()
            val ids = geoFences.map { it.id }
            val notificationDataIds = geoFences.mapNotNull { it.notificationDataId }

            if (ids.isEmpty()) return

            val expiredNotifications =
                notificationDao.getExpiredNotificationsById(notificationDataIds)

            // Files go first, then monitoring stops, and notification rows are removed only when
            // the geofences link to at least one notification id.
            pushNotificationManager.deleteNotificationFiles(expiredNotifications)
            geofenceManager.stopMonitoring(ids)

            if (notificationDataIds.isEmpty()) return
            notificationDao.deleteNotificationByIds(notificationDataIds)
        } catch (ex: Exception) {
            PushLog.e(ex)
        }
    }

    override suspend fun hasPendingInAppMessages(): Boolean {
        return notificationDao.getPendingInAppIds().isNotEmpty()
    }

    /**
     * True only when an in-app is pending, none is flagged as already shown, and activityManager
     * reports no running activities.
     */
    override suspend fun shouldShowInApp(): Boolean {
        if (!hasPendingInAppMessages()) {
            return false
        }
        val inAppIsShown = pushDataStore.inAppShown()
        return if (!inAppIsShown && activityManager.activitiesNotRunning()) {
            true
        } else false
    }

    /**
     * On success the shown flag becomes true; any Throwable, including an empty pending list in
     * getInAppData, is logged and resets the flag to false so a later attempt can retry.
     */
    override suspend fun showInAppMessage(
        context: Context,
        customIdentifier: String?
    ) {
        try {
            val inAppData = getInAppData(customIdentifier)

            val type = getActivityClassForType(inAppData.type)

            val intent = createIntentForInAppActivity(context, inAppData, type)
            context.startActivity(intent)

            pushDataStore.setInAppShown(true)
        } catch (ex: Throwable) {
            PushLog.e(ex)
            pushDataStore.setInAppShown(false)
        }
    }

    override suspend fun getCustomNotifications(customIdentifier: String): List<InAppMessage> {
        return notificationDao.getCustomTriggeredInApps(customIdentifier)
    }


    /**
     * With an identifier, the first custom-triggered in-app for it wins; otherwise the first
     * pending id is loaded. first() throws on an empty list, so callers need at least one matching
     * message.
     */
    override suspend fun getInAppData(customIdentifier: String?): InAppItem {
        val schema = pushDataStore.getPersonalisationSchema()
        val customTriggeredInApp =
            customIdentifier?.let {
                notificationDao.getCustomTriggeredInApps(it).first()
                    .toInAppItem(schema)
            }

        return customTriggeredInApp ?: notificationDao.getPendingInAppIds().first().let { id ->
            val message = notificationDao.findInAppMessageById(id)

            message!!.toInAppItem(schema)
        }
    }

    override suspend fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        notificationDao.updateInAppMessageViewedStatus(ids, isViewed)
    }

    /**
     * The notification table is tried first, then in-app messages; at least one must exist for
     * this id.
     */
    override suspend fun getVideoContents(id: String): VideoItem {

        val notification = notificationDao.findNotificationById(id)
        val inAppMessage = notificationDao.findInAppMessageById(id)

        val payload = if (notification != null) {
            gson.fromJson(notification.payload, NotificationPayload::class.java)
        } else {
            gson.fromJson(inAppMessage!!.payload, NotificationPayload::class.java)
        }


        // The payload's inApp section, when present, takes precedence over its notification
        // section for both contents and replacements.
        val contents = if (payload.inApp != null) {
            payload.inApp.contents
        } else {
            payload.notification.contents
        }

        val replacements = if (payload.inApp != null) {
            payload.inApp.replacements
        } else {
            payload.notification.replacements
        }

        // Scrubbing, height, width and buttons come from the first content item, while the URL and
        // fullscreen flag come from the first video item.
        val allowScrubbing = contents.first().options.allowScrubbing

        val videoId = if (payload.inApp == null) notification!!.id else inAppMessage!!.id
        val videoContents = contents.filter { it.mediaType == NotificationContent.MediaType.VIDEO }
        val videoUrl = videoContents.first().downloadUrl
        val fileName = fileUtilsService.getFileName(videoUrl)
        // Downloaded video is expected at filesDir/<videoId>/<fileName>, the same per-id directory
        // that deleteExpiredInAppContents removes.
        val videoCacheFile = File(context.filesDir, videoId)
        val videoPath = File(videoCacheFile, fileName)

        val height = contents.first().height
        val width = contents.first().width

        val fullScreen = videoContents.first().options.fullScreen
        var buttons: List<NotificationButton>? = contents.firstOrNull()?.options?.buttons
        var webpageModals = contents.firstOrNull()?.options?.webpageModals

        val schema = pushDataStore.getPersonalisationSchema()

        // Personalisation is applied in place to button text, modal URLs and button URLs, so the
        // returned buttons carry substituted values.
        buttons?.forEach {
            it.text = it.text?.replacements(replacements, schema)
        }

        webpageModals?.forEach {
            it.url = it.url?.replacements(replacements, schema)
        }

        buttons?.forEach {
            it.url = it.url.replacements(replacements, schema)
        }

        // Demo videos are looked up as raw resources named after the file without ".mp4", e.g.
        // "intro.mp4" maps to raw "intro"; Android returns 0 when no such resource exists.
        val resourceId = context.resources.getIdentifier(
            fileName.replace(".mp4", ""), "raw", context.packageName
        )

        val vid = "android.resource://" + context.packageName + "/" + resourceId

        // The resource URI is used only for demo payloads; otherwise filePath is null and the
        // player relies on the cached file.
        val videoContent = if (payload.notification.isDemo) vid else null

        return VideoItem(
            filePath = videoContent,
            file = videoPath,
            height = height,
            width = width,
            showControls = allowScrubbing,
            isFullScreen = fullScreen,
            videoButtons = buttons,
            webPageModalPages = contents.first().options.webpageModals
        )
    }

    /**
     * Resolves the payload in the same order as getVideoContents: notification row first, then the
     * in-app row, with the inApp section preferred over the notification section.
     */
    override suspend fun getCarouselContents(id: String): List<CarouselItem> {
        val notification = notificationDao.findNotificationById(id)
        val inAppMessage = notificationDao.findInAppMessageById(id)

        val payload = if (notification != null) {
            gson.fromJson(notification.payload, NotificationPayload::class.java)
        } else {
            gson.fromJson(inAppMessage!!.payload, NotificationPayload::class.java)
        }


        val contents = if (payload.inApp != null) {
            payload.inApp.contents
        } else {
            payload.notification.contents
        }

        val replacements = if (payload.inApp != null) {
            payload.inApp.replacements
        } else {
            payload.notification.replacements
        }
        // Button URLs from every content item are flattened into one list, and each is paired with
        // an image by index.
        val buttonUrls = contents.map { it.options.buttons.map { button -> button.url } }.flatten()

        val urls = contents.map { it.downloadUrl }
        val demoImages = if (payload.notification.isDemo) {
            bitmapService.getLocalImages()
        } else null

        val schema = pushDataStore.getPersonalisationSchema()

        // zip pairs by position and stops at the shorter list. Example: three images and contents
        // with buttons [a,b] and [c,d] give the pairs image1-a, image2-b and image3-c.
        return if (payload.notification.isDemo && demoImages != null) {
            demoImages.zip(buttonUrls) {
                    image, buttonUrl ->
                CarouselItem(image, null, buttonUrl.replacements(replacements, schema))
            }
        } else {
            urls.zip(buttonUrls) {
                    url, buttonUrl ->
                CarouselItem(null, url, buttonUrl.replacements(replacements, schema))
            }
        }
    }

    @Throws(IOException::class)
    override suspend fun downloadFile(url: String, downloadDir: File) {
        notificationVideoService.downloadFile(url, downloadDir)
    }

    override suspend fun getSchemaLastUpdated(): Long = pushDataStore.getSchemaLastUpdated()


    /**
     * Recomputed on every access from the MD5 of the tenant id; if tenantId is null, String.format
     * inserts the text "null".
     */
    private val schemaUrl get() = String.format(
        "https://public-config-bucket.example/personalisation-schema-%s.json",
        pushDataStore.tenantId?.toMD5(),
    )

    override suspend fun getLocalPersonalisationSchema(): String {
        return pushDataStore.getPersonalisationSchema()
    }

    override suspend fun setLocalPersonalisationSchema(schema: String) {
        pushDataStore.setPersonalisationSchema(schema)
    }

    override suspend fun setSchemaLastUpdated(schemaLastUpdated: Long) {
        pushDataStore.setSchemaLastUpdated(schemaLastUpdated)
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override suspend fun getRemotePersonalisationSchema(): List<Schema> {
        return networkService.getPersonalisationSchema(schemaUrl)
    }

    /**
     * Merges the remote schema with the stored one, keeping values the user already holds.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override suspend fun fetchPersonalisationSchema() {
        val newSchema = mutableListOf<Schema>()
        val remote = getRemotePersonalisationSchema()
        val local = getLocalPersonalisationSchema()

        // With nothing stored yet, the remote list is saved as is and stamped with the current
        // time.
        if (local.isEmpty()) {
            setLocalPersonalisationSchema(gson.toJson(remote))
            setSchemaLastUpdated(System.currentTimeMillis())
            return
        }

        val existingSchema = gson.fromJson<List<Schema>>(
            local,
            object : TypeToken<List<Schema>>() {}.type
        ).toMutableList()
        // A stored list that parses empty ends the method without saving or updating the
        // timestamp.
        if (existingSchema.isEmpty()) return

        //generate new schema
        remote.forEach { newSchema.add(Schema(it.name, it.defaultValue, null)) }

        //restore old schema values
        newSchema.forEach { new ->
            existingSchema.forEach { old ->
                if (new.name.equals(old.name)) {
                    // Rebuilt entries take remote names and defaults, then copy values from stored
                    // entries with the same name; names absent remotely are dropped. Example:
                    // stored color=red and size=L, remote color and shape, gives color=red and
                    // shape with no value. With duplicate stored names, the last one wins.
                    new.value = old.value
                }
            }
        }

        setLocalPersonalisationSchema(gson.toJson(newSchema))
        setSchemaLastUpdated(System.currentTimeMillis())
    }

    /**
     * False when either input is empty; otherwise true as soon as one personalisation variable's
     * name has no entry in the stored schema.
     */
    override suspend fun isVariableMissingInSchema(replacements: String?): Boolean {
        try {
            val schema = pushDataStore.getPersonalisationSchema()

            if (replacements.isNullOrEmpty() || schema.isEmpty()) {
                return false
            }

            val local: List<Schema> = Gson().fromJson(schema, object : TypeToken<List<Schema>>() {}.type)
            // Maps each name to its value, falling back to the default when the value is null or
            // blank; only the keys are checked below.
            val localMap = local.associate {
                it.name to (it.value.takeIf { value -> !value.isNullOrBlank() } ?: it.defaultValue)
            }

            val remote: List<Personalisation> =
                Gson().fromJson(replacements, object : TypeToken<List<Personalisation>>() {}.type)
            for (it in remote){
                if (!localMap.containsKey(it.variable?.name)) {
                    return true
                }
            }

            return false
        } catch (ex: Exception) {
            // Malformed JSON in either input is logged and treated as nothing missing.
            PushLog.e(ex)
        }

        return false
    }

    //Helpers

    private fun createIntentForInAppActivity(
        context: Context,
        inAppItem: InAppItem,
        activityClass: Class<out Activity>
    ): Intent {
        // The application context is used together with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting an activity outside an activity context.
        val intent = Intent(context.applicationContext, activityClass)
        intent.putExtra("InAppData", gson.toJson(inAppItem))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Only video and carousel screens also receive the push id under a separate extra.
        if (activityClass == VideoActivity::class.java
            || activityClass == InAppCarouselActivity::class.java) {
            intent.putExtra("NotificationPendingIntent.EventPushId", inAppItem.id)
        }

        return intent
    }

    /**
     * Directories for viewed in-apps are deleted first, because the viewed rows supply the ids and
     * are removed right after.
     */
    override suspend fun deleteExpiredInAppContents() {
        val viewedInAppIds = notificationDao.getViewedInAppMessagesIds()
        for (id in viewedInAppIds) {
            val fileToDelete = File(context.filesDir, id)
            if (fileToDelete.exists()) {
                fileToDelete.deleteRecursively()
            }
        }

        notificationDao.deleteViewedInAppMessages()
        val inAppMessages = notificationDao.getActiveInAppMessagesCount()
    }

    /**
     * A when expression over the enum must be exhaustive, so each TYPE value maps to one activity
     * class.
     */
    private fun getActivityClassForType(type: InApp.TYPE): Class<out Activity> {
        return when (type) {
            InApp.TYPE.STANDARD -> StandardInAppActivity::class.java
            InApp.TYPE.VIDEO -> VideoActivity::class.java
            InApp.TYPE.IMAGE -> ImageInAppActivity::class.java
            InApp.TYPE.CAROUSEL -> InAppCarouselActivity::class.java
        }
    }

}
