/*
 * Declares the Koin bindings for the push SDK's business layer: system service handles, Play
 * Services location clients, notification building parts, repositories, scheduling and background
 * workers. Every definition passes its Koin scope and parameter holder to a matching
 * PushModuleInit function. Construction logic therefore lives there, and this module only decides
 * each object's lifetime and the type key it is looked up by. Entries declared with single are
 * built lazily on first lookup and then shared for the life of the Koin container, while factory
 * and worker entries build a new object on every lookup.
 */
package com.selvario.pushsdk.di

import android.app.ActivityManager
import android.app.NotificationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import androidx.work.Constraints
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.gson.Gson
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.ConnectivityStatus
import com.selvario.pushsdk.business.DeviceInfoProvider
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.GeofenceEntryWorker
import com.selvario.pushsdk.business.GeofenceExitWorker
import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.GeofenceTriggeredEvent
import com.selvario.pushsdk.business.LocationProvider
import com.selvario.pushsdk.business.MetadataProvider
import com.selvario.pushsdk.business.NotificationBitmapService
import com.selvario.pushsdk.business.NotificationChannelProvider
import com.selvario.pushsdk.business.NotificationDownloadEventWorker
import com.selvario.pushsdk.business.NotificationIdGenerator
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.NotificationPendingResultHandler
import com.selvario.pushsdk.business.NotificationRemoteViewFactory
import com.selvario.pushsdk.business.NotificationVideoService
import com.selvario.pushsdk.business.PersonalisationWorker
import com.selvario.pushsdk.business.PolygonEntryWorker
import com.selvario.pushsdk.business.PolygonExitWorker
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushMessageRepository
import com.selvario.pushsdk.business.PushMessageWorker
import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.PushNotificationManager
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.SendNotificationReceivedWorker
import com.selvario.pushsdk.business.SendSessionEventWorker
import com.selvario.pushsdk.business.SendUserPreferencesWorker
import com.selvario.pushsdk.business.SubscribeTagWorker
import com.selvario.pushsdk.business.UnsubscribeTagWorker
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.common.ConnectionTypeProvider
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Metadata
import coil.ImageLoader
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * Internal visibility keeps the module inside the SDK, and it only takes effect once loaded into a
 * started Koin container. Declaration order here does not matter, since Koin resolves each
 * dependency only when it is requested. A lookup of a type that no loaded module declares fails at
 * that moment, not at startup.
 */
internal val businessModule = module {
    // Gson is a factory, so each injection point receives its own instance instead of sharing one.
    factory<Gson> { PushModuleInit.createGson(this, it) }
    // The `this` passed along is the resolving Koin scope, which the create functions can use to
    // get their own dependencies, and `it` carries any parameters the caller supplied with the
    // lookup.
    single<NotificationManager> { PushModuleInit.createNotificationManager(this, it) }
    single<ConnectivityManager> { PushModuleInit.createConnectivityManager(this, it) }
    // Unlike the neighbouring system services, TelephonyManager is a factory, so a new handle is
    // obtained on each lookup.
    factory<TelephonyManager> { PushModuleInit.createTelephonyManager(this, it) }
    single<WindowManager> { PushModuleInit.createWindowManager(this, it) }
    single<InputMethodManager> { PushModuleInit.createInputMethodManager(this, it) }
    single<AudioManager> { PushModuleInit.createAudioManager(this, it) }
    single<ActivityManager> { PushModuleInit.createActivityManager(this, it) }
    single<GeofencingClient> { PushModuleInit.createGeofencingClient(this, it) }
    single<FusedLocationProviderClient> { PushModuleInit.createFusedLocationProviderClient(this, it) }
    single<LocationProvider> { PushModuleInit.createLocationProvider(this, it) }
    single<ConnectivityStatus> { PushModuleInit.createConnectivityStatus(this, it) }
    single<DeviceInfoProvider> { PushModuleInit.createDeviceInfoProvider(this, it) }
    // Written with its full name because the platform ActivityManager is imported; the two types
    // are separate Koin keys, so asking for one never returns the other.
    single<com.selvario.pushsdk.business.ActivityManager> { PushModuleInit.createBusinessActivityManager(this, it) }
    single<ConnectionTypeProvider> { PushModuleInit.createConnectionTypeProvider(this, it) }
    single<NotificationPendingResultHandler> { PushModuleInit.createNotificationPendingResultHandler(this, it) }
    single<NotificationIdGenerator> { PushModuleInit.createNotificationIdGenerator(this, it) }
    single<NotificationChannelProvider> { PushModuleInit.createNotificationChannelProvider(this, it) }
    single<ImageLoader> { PushModuleInit.createAppComponentImpl(this, it) }
    // Held as a single, so every consumer that injects NotificationCompat.Builder gets the same
    // builder object, and any fields one caller sets are still present when the next caller uses
    // it.
    single<NotificationCompat.Builder> { PushModuleInit.createNotificationBuilder(this, it) }
    single<NotificationRemoteViewFactory> { PushModuleInit.createNotificationRemoteViewFactory(this, it) }
    single<PushNotificationBuilder> { PushModuleInit.createPushNotificationBuilder(this, it) }
    single<PushAnalyticsEventBus> { PushModuleInit.createPushAnalyticsEventBus(this, it) }
    single<GeofenceManager> { PushModuleInit.createGeofenceManager(this, it) }
    single<PushNotificationManager> { PushModuleInit.createPushNotificationManager(this, it) }
    single<PushRepository> { PushModuleInit.createPushRepository(this, it) }
    single<EventRepository> { PushModuleInit.createEventRepository(this, it) }
    // Same pattern as the business ActivityManager: this key is distinct from the android.media
    // AudioManager bound above.
    single<com.selvario.pushsdk.business.AudioManager> { PushModuleInit.createBusinessAudioManager(this, it) }
    single<BrowserService> { PushModuleInit.createBrowserService(this, it) }
    single<FileUtilsService> { PushModuleInit.createFileUtilsService(this, it) }
    single<NotificationPendingIntentProvider> { PushModuleInit.createNotificationPendingIntentProvider(this, it) }
    single<NotificationBitmapService> { PushModuleInit.createNotificationBitmapService(this, it) }

    // A factory, so each lookup of Metadata.Permissions builds a new object rather than reusing
    // one built earlier.
    factory<Metadata.Permissions> { PushModuleInit.createPermissions(this, it) }
    single<PermissionManager> { PushModuleInit.createPermissionManager(this, it) }

    single<LocaleProvider> { PushModuleInit.createLocaleProvider(this, it) }
    single<MetadataProvider> { PushModuleInit.createMetadataProvider(this, it) }
    // Constraints is bound as one shared instance, so every consumer that injects it receives the
    // same constraints object.
    single<Constraints> { PushModuleInit.createActivityInjectorFactories(this, it) }

    // WorkManager
    single<WorkManager> { PushModuleInit.createWorkManager(this, it) }
    // Each single is created on its first request and then cached, so WorkManager and
    // PushScheduler are each built at most once per Koin container.
    single<PushScheduler> { PushModuleInit.createPushScheduler(this, it) }

    // Repository
    single<PushMessageRepository> { PushModuleInit.createPushMessageRepository(this, it) }

    // Services
    single<WebViewBridgeService> { PushModuleInit.createWebViewBridgeService(this, it) }
    single<NotificationVideoService> { PushModuleInit.createNotificationVideoService(this, it) }

    // Workers
    worker<PushMessageWorker> { PushModuleInit.createPushMessageWorker(this, it) }
    // Each worker entry is keyed by the worker's class name. WorkManager only builds these through
    // Koin when its worker factory is Koin's, and in that case the WorkerParameters for the run
    // arrive in `it`.
    worker<SendSessionEventWorker> { PushModuleInit.createSendSessionEventWorker(this, it) }
    worker<SendUserPreferencesWorker> { PushModuleInit.createSendUserPreferencesWorker(this, it) }
    worker<UnsubscribeTagWorker> { PushModuleInit.createUnsubscribeTagWorker(this, it) }
    worker<SubscribeTagWorker> { PushModuleInit.createSubscribeTagWorker(this, it) }
    worker<GeofenceTriggeredEvent> { PushModuleInit.createGeofenceTriggeredEvent(this, it) }
    worker<NotificationDownloadEventWorker> { PushModuleInit.createNotificationDownloadEventWorker(this, it) }
    worker<SendNotificationReceivedWorker> { PushModuleInit.createSendNotificationReceivedWorker(this, it) }
    worker<PolygonEntryWorker> { PushModuleInit.createPolygonEntryWorker(this, it) }
    worker<PolygonExitWorker> { PushModuleInit.createPolygonExitWorker(this, it) }
    worker<GeofenceEntryWorker> { PushModuleInit.createGeofenceEntryWorker(this, it) }
    worker<GeofenceExitWorker> { PushModuleInit.createGeofenceExitWorker(this, it) }
    // As with the entries above, a new worker object is built for every run WorkManager starts, so
    // no worker instance state carries over between runs.
    worker<PersonalisationWorker> { PushModuleInit.createPersonalisationWorker(this, it) }
}
