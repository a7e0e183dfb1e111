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
import androidx.work.c_2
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
import d4.f_2
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * Definitions resolve lazily at first request, so their order in this block does not matter. Each
 * get() is matched by the parameter type of the PushModuleInit function, and a type with no
 * definition fails only when it is first resolved.
 */
internal val businessModule = module {
    // Factory, so every injection builds a new Gson rather than sharing one instance.
    factory<Gson> { PushModuleInit.createGson(get(), get()) }
    single<NotificationManager> { PushModuleInit.createNotificationManager(get(), get()) }
    single<ConnectivityManager> { PushModuleInit.createConnectivityManager(get(), get()) }
    // Factory, so each request gets a freshly obtained TelephonyManager.
    factory<TelephonyManager> { PushModuleInit.createTelephonyManager(get(), get()) }
    single<WindowManager> { PushModuleInit.createWindowManager(get(), get()) }
    single<InputMethodManager> { PushModuleInit.createInputMethodManager(get(), get()) }
    single<AudioManager> { PushModuleInit.createAudioManager(get(), get()) }
    single<ActivityManager> { PushModuleInit.createActivityManager(get(), get()) }
    single<GeofencingClient> { PushModuleInit.createGeofencingClient(get(), get()) }
    single<FusedLocationProviderClient> { PushModuleInit.createFusedLocationProviderClient(get(), get()) }
    single<LocationProvider> { PushModuleInit.createLocationProvider(get(), get()) }
    single<ConnectivityStatus> { PushModuleInit.createConnectivityStatus(get(), get()) }
    single<DeviceInfoProvider> { PushModuleInit.createDeviceInfoProvider(get(), get()) }
    // Fully qualified because android.app.ActivityManager is also bound above. The two are
    // separate Koin keys and must stay distinct types.
    single<com.selvario.pushsdk.business.ActivityManager> { PushModuleInit.createBusinessActivityManager(get(), get()) }
    single<ConnectionTypeProvider> { PushModuleInit.createConnectionTypeProvider(get(), get()) }
    single<NotificationPendingResultHandler> { PushModuleInit.createNotificationPendingResultHandler(get(), get()) }
    single<NotificationIdGenerator> { PushModuleInit.createNotificationIdGenerator(get(), get()) }
    single<NotificationChannelProvider> { PushModuleInit.createNotificationChannelProvider(get(), get()) }
    single<f_2> { PushModuleInit.createAppComponentImpl(get(), get()) }
    // Single, so every consumer receives the same builder object, and anything set on it by one
    // caller is still there for the next.
    single<NotificationCompat.Builder> { PushModuleInit.createNotificationBuilder(get(), get()) }
    single<NotificationRemoteViewFactory> { PushModuleInit.createNotificationRemoteViewFactory(get(), get()) }
    single<PushNotificationBuilder> { PushModuleInit.createPushNotificationBuilder(get(), get()) }
    single<PushAnalyticsEventBus> { PushModuleInit.createPushAnalyticsEventBus(get(), get()) }
    single<GeofenceManager> { PushModuleInit.createGeofenceManager(get(), get()) }
    single<PushNotificationManager> { PushModuleInit.createPushNotificationManager(get(), get()) }
    single<PushRepository> { PushModuleInit.createPushRepository(get(), get()) }
    single<EventRepository> { PushModuleInit.createEventRepository(get(), get()) }
    // Fully qualified to keep it apart from the android.media.AudioManager binding above.
    single<com.selvario.pushsdk.business.AudioManager> { PushModuleInit.createBusinessAudioManager(get(), get()) }
    single<BrowserService> { PushModuleInit.createBrowserService(get(), get()) }
    single<FileUtilsService> { PushModuleInit.createFileUtilsService(get(), get()) }
    single<NotificationPendingIntentProvider> { PushModuleInit.createNotificationPendingIntentProvider(get(), get()) }
    single<NotificationBitmapService> { PushModuleInit.createNotificationBitmapService(get(), get()) }

    // Factory, so each holder gets its own Permissions object instead of one shared for the
    // process.
    factory<Metadata.Permissions> { PushModuleInit.createPermissions(get(), get()) }
    single<PermissionManager> { PushModuleInit.createPermissionManager(get(), get()) }

    single<LocaleProvider> { PushModuleInit.createLocaleProvider(get(), get()) }
    single<MetadataProvider> { PushModuleInit.createMetadataProvider(get(), get()) }
    single<c_2> { PushModuleInit.createActivityInjectorFactories(get(), get()) }

    // WorkManager
    single<WorkManager> { PushModuleInit.createWorkManager(get(), get()) }
    // Single, so all callers share one scheduler.
    single<PushScheduler> { PushModuleInit.createPushScheduler(get(), get()) }

    // Repository
    single<PushMessageRepository> { PushModuleInit.createPushMessageRepository(get(), get()) }

    // Services
    single<WebViewBridgeService> { PushModuleInit.createWebViewBridgeService(get(), get()) }
    single<NotificationVideoService> { PushModuleInit.createNotificationVideoService(get(), get()) }

    // Workers
    worker<PushMessageWorker> { PushModuleInit.createPushMessageWorker(get(), get()) }
    worker<SendSessionEventWorker> { PushModuleInit.createSendSessionEventWorker(get(), get()) }
    worker<SendUserPreferencesWorker> { PushModuleInit.createSendUserPreferencesWorker(get(), get()) }
    worker<UnsubscribeTagWorker> { PushModuleInit.createUnsubscribeTagWorker(get(), get()) }
    worker<SubscribeTagWorker> { PushModuleInit.createSubscribeTagWorker(get(), get()) }
    // GeofenceTriggeredEvent is bound with worker, so it must be a ListenableWorker subclass for
    // WorkManager to create it.
    worker<GeofenceTriggeredEvent> { PushModuleInit.createGeofenceTriggeredEvent(get(), get()) }
    worker<NotificationDownloadEventWorker> { PushModuleInit.createNotificationDownloadEventWorker(get(), get()) }
    worker<SendNotificationReceivedWorker> { PushModuleInit.createSendNotificationReceivedWorker(get(), get()) }
    worker<PolygonEntryWorker> { PushModuleInit.createPolygonEntryWorker(get(), get()) }
    worker<PolygonExitWorker> { PushModuleInit.createPolygonExitWorker(get(), get()) }
    worker<GeofenceEntryWorker> { PushModuleInit.createGeofenceEntryWorker(get(), get()) }
    worker<GeofenceExitWorker> { PushModuleInit.createGeofenceExitWorker(get(), get()) }
    worker<PersonalisationWorker> { PushModuleInit.createPersonalisationWorker(get(), get()) }
}
