/*
 * Builds the objects of the SDK's Koin business module, one function per definition, each taking
 * the resolving Scope and the ParametersHolder the caller passed. scope.get() resolves a
 * dependency by the type the constructor parameter expects, so every such type must be resolvable
 * from that scope. params.get() reads values given at resolution time, so callers must supply them
 * for the definitions that use it. System services come from the application context through
 * service. Many definitions hand off to BusinessModuleDefinition functions with the same two
 * arguments.
 */
package com.selvario.pushsdk.di

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.WorkManager
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.selvario.pushsdk.ConnectionType
import com.selvario.pushsdk.business.*
import com.selvario.pushsdk.common.ConnectionTypeProvider
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.FileUtilsServiceImpl
import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Metadata
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of [businessModule]: each takes the resolving scope and the definition's
 * parameters. Workers take their WorkerParameters from the parameters.
 */
internal object PushModuleInit {
    /**
     * Handed unchanged to each worker constructed directly below. Its position differs between
     * constructors: PolygonExitWorker takes it fourth, while GeofenceExitWorker takes it third.
     */
    private const val RETRY_COUNT = 6
    /**
     * Passed only to PolygonExitWorker and GeofenceExitWorker, as their second argument.
     */
    private const val GEOFENCE_DELAY = 60000L

    /**
     * Looks a system service up by name on the application context and casts it to the requested
     * type. A null service throws at the cast instead of being returned as null.
     */
    private inline fun <reified T> Scope.service(name: String): T = androidContext().getSystemService(name) as T

    /**
     * Each call builds a new Gson with default settings.
     */
    fun createGson(scope: Scope, params: ParametersHolder) = Gson()
    fun createNotificationManager(scope: Scope, params: ParametersHolder): NotificationManager = scope.service(Context.NOTIFICATION_SERVICE)
    fun createConnectivityManager(scope: Scope, params: ParametersHolder): ConnectivityManager = scope.service(Context.CONNECTIVITY_SERVICE)
    /**
     * Unlike its neighbours, the TelephonyManager comes from BusinessModuleDefinition4 rather than
     * from the service helper.
     */
    fun createTelephonyManager(scope: Scope, params: ParametersHolder): TelephonyManager = BusinessModuleDefinition4(scope, params)
    fun createWindowManager(scope: Scope, params: ParametersHolder): WindowManager = scope.service(Context.WINDOW_SERVICE)
    fun createInputMethodManager(scope: Scope, params: ParametersHolder): InputMethodManager = scope.service(Context.INPUT_METHOD_SERVICE)
    fun createAudioManager(scope: Scope, params: ParametersHolder): AudioManager = scope.service(Context.AUDIO_SERVICE)
    fun createActivityManager(scope: Scope, params: ParametersHolder): ActivityManager = scope.service(Context.ACTIVITY_SERVICE)
    fun createGeofencingClient(scope: Scope, params: ParametersHolder): GeofencingClient = LocationServices.getGeofencingClient(scope.androidContext())
    fun createFusedLocationProviderClient(scope: Scope, params: ParametersHolder): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(scope.androidContext())
    /**
     * networkCountryIso is read once, when this provider is built, and passed in as a plain
     * string. A later change of network country does not reach this argument.
     */
    fun createLocationProvider(scope: Scope, params: ParametersHolder): LocationProvider =
        LocationProviderImpl(scope.get(), scope.get(), scope.get<TelephonyManager>().networkCountryIso)

    /**
     * Reads the active network on every call. A null capabilities result makes the == true
     * comparison false, and so does a network without the INTERNET capability.
     */
    fun createConnectivityStatus(scope: Scope, params: ParametersHolder): ConnectivityStatus {
        val manager: ConnectivityManager = scope.get()
        return object : ConnectivityStatus {
            override fun isNetworkAvailable() =
                manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    fun createDeviceInfoProvider(scope: Scope, params: ParametersHolder): DeviceInfoProvider = DeviceInfoProviderImpl(scope.get())
    fun createBusinessActivityManager(scope: Scope, params: ParametersHolder): com.selvario.pushsdk.business.ActivityManager = ActivityManagerImpl(scope.get())

    fun createConnectionTypeProvider(scope: Scope, params: ParametersHolder): ConnectionTypeProvider {
        val manager: ConnectivityManager = scope.get()
        return object : ConnectionTypeProvider {
            override fun getConnectionType(): ConnectionType {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // The branches are tried in order, so a network with both Wi-Fi and cellular
                // transports gives WIFI. A network with neither, such as Ethernet, gives ANY.
                return when {
                    capabilities == null -> ConnectionType.NONE
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
                    else -> ConnectionType.ANY
                }
            }
        }
    }

    fun createNotificationPendingResultHandler(scope: Scope, params: ParametersHolder): NotificationPendingResultHandler =
        NotificationPendingResultHandlerImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    fun createNotificationIdGenerator(scope: Scope, params: ParametersHolder) = NotificationIdGenerator()
    fun createNotificationChannelProvider(scope: Scope, params: ParametersHolder): NotificationChannelProvider = NotificationChannelProviderImpl()
    /**
     * Builds a Coil ImageLoader on the application context, one per call.
     */
    fun createAppComponentImpl(scope: Scope, params: ParametersHolder): ImageLoader = ImageLoader(scope.androidContext())
    /**
     * The channel id is taken from the default channel when the builder is created, so
     * notifications built with it go to that channel unless the caller sets another.
     */
    fun createNotificationBuilder(scope: Scope, params: ParametersHolder) =
        NotificationCompat.Builder(scope.androidContext(), scope.get<NotificationChannelProvider>().getDefault().id)
    fun createNotificationRemoteViewFactory(scope: Scope, params: ParametersHolder): NotificationRemoteViewFactory =
        NotificationRemoteViewFactoryImpl(scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get())
    /**
     * The second argument comes from params, so this definition must be resolved with a parameter
     * supplied. The other arguments come from the scope and the context.
     */
    fun createPushNotificationBuilder(scope: Scope, params: ParametersHolder): PushNotificationBuilder =
        PushNotificationBuilderImpl(
            scope.androidContext(), params.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(),
        )
    fun createPushAnalyticsEventBus(scope: Scope, params: ParametersHolder): PushAnalyticsEventBus = PushAnalyticsEventBusImpl()
    /**
     * The fourth argument comes from params; the rest come from the context and the scope.
     */
    fun createGeofenceManager(scope: Scope, params: ParametersHolder): GeofenceManager =
        GeofenceManagerImpl(scope.androidContext(), scope.get(), scope.get(), params.get())
    fun createPushNotificationManager(scope: Scope, params: ParametersHolder): PushNotificationManager =
        PushNotificationManagerImpl(scope.get(), scope.get(), scope.get(), scope.androidContext())
    fun createPushRepository(scope: Scope, params: ParametersHolder): PushRepository =
        PushRepositoryImpl(
            scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(),
        )
    fun createEventRepository(scope: Scope, params: ParametersHolder): EventRepository = EventRepositoryImpl(scope.get(), scope.get())
    fun createBusinessAudioManager(scope: Scope, params: ParametersHolder): com.selvario.pushsdk.business.AudioManager =
        AudioMangerImpl(scope.get(), scope.get())
    fun createBrowserService(scope: Scope, params: ParametersHolder): BrowserService = BrowserServiceImpl(scope.androidContext())
    fun createFileUtilsService(scope: Scope, params: ParametersHolder): FileUtilsService = FileUtilsServiceImpl()
    /**
     * With FLAG_UPDATE_CURRENT, a matching existing PendingIntent keeps its identity but takes the
     * new extras. FLAG_IMMUTABLE declares the mutability that Android 12 and later require of
     * every PendingIntent.
     */
    fun createNotificationPendingIntentProvider(scope: Scope, params: ParametersHolder): NotificationPendingIntentProvider =
        NotificationPendingIntentProviderImpl(scope.get(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE, scope.get())
    fun createNotificationBitmapService(scope: Scope, params: ParametersHolder): NotificationBitmapService =
        NotificationBitmapServiceImpl(scope.androidContext(), scope.get())

    /**
     * Reads both permission states once, when the definition is resolved. The returned object
     * holds those two booleans and does not follow later changes.
     */
    fun createPermissions(scope: Scope, params: ParametersHolder): Metadata.Permissions {
        val permissionManager: PermissionManager = scope.get()
        return Metadata.Permissions(permissionManager.isLocationEnabled(), permissionManager.areNotificationsEnabled())
    }

    /**
     * The definitions from here to the worker section delegate to BusinessModuleDefinition
     * functions with the same scope and params.
     */
    fun createPermissionManager(scope: Scope, params: ParametersHolder): PermissionManager = BusinessModuleDefinition34(scope, params)
    fun createLocaleProvider(scope: Scope, params: ParametersHolder): LocaleProvider = BusinessModuleDefinition35(scope, params)
    fun createMetadataProvider(scope: Scope, params: ParametersHolder): MetadataProvider = BusinessModuleDefinition36(scope, params)
    fun createActivityInjectorFactories(scope: Scope, params: ParametersHolder): Constraints = BusinessModuleDefinition37(scope, params)
    fun createWorkManager(scope: Scope, params: ParametersHolder): WorkManager = BusinessModuleDefinition38(scope, params)
    fun createPushScheduler(scope: Scope, params: ParametersHolder): PushScheduler = BusinessModuleDefinition39(scope, params)
    fun createPushMessageRepository(scope: Scope, params: ParametersHolder): PushMessageRepository = BusinessModuleDefinition40(scope, params)
    fun createWebViewBridgeService(scope: Scope, params: ParametersHolder): WebViewBridgeService = BusinessModuleDefinition41(scope, params)
    fun createNotificationVideoService(scope: Scope, params: ParametersHolder): NotificationVideoService = BusinessModuleDefinition42(scope, params)

    fun createPushMessageWorker(scope: Scope, params: ParametersHolder) = BusinessModuleDefinition43(scope, params)
    fun createSendSessionEventWorker(scope: Scope, params: ParametersHolder) = BusinessModuleDefinition44(scope, params)
    fun createSendUserPreferencesWorker(scope: Scope, params: ParametersHolder) = BusinessModuleDefinition45(scope, params)
    fun createUnsubscribeTagWorker(scope: Scope, params: ParametersHolder) = BusinessModuleDefinition46(scope, params)
    /**
     * The workers below each take their last argument from params and any scope dependency from
     * scope.get().
     */
    fun createSubscribeTagWorker(scope: Scope, params: ParametersHolder) = SubscribeTagWorker(scope.androidContext(), RETRY_COUNT, params.get())
    fun createGeofenceTriggeredEvent(scope: Scope, params: ParametersHolder) =
        GeofenceTriggeredEvent(scope.androidContext(), RETRY_COUNT, scope.get(), params.get())
    fun createNotificationDownloadEventWorker(scope: Scope, params: ParametersHolder) =
        NotificationDownloadEventWorker(scope.androidContext(), RETRY_COUNT, params.get())
    fun createSendNotificationReceivedWorker(scope: Scope, params: ParametersHolder) =
        SendNotificationReceivedWorker(scope.androidContext(), RETRY_COUNT, params.get())
    fun createPolygonEntryWorker(scope: Scope, params: ParametersHolder) =
        PolygonEntryWorker(scope.androidContext(), scope.get(), RETRY_COUNT, params.get())
    /**
     * Both exit workers take GEOFENCE_DELAY second, but the retry count and the scope dependency
     * swap places between them, so keep each call matched to its constructor.
     */
    fun createPolygonExitWorker(scope: Scope, params: ParametersHolder) =
        PolygonExitWorker(scope.androidContext(), GEOFENCE_DELAY, scope.get(), RETRY_COUNT, params.get())
    fun createGeofenceEntryWorker(scope: Scope, params: ParametersHolder) =
        GeofenceEntryWorker(scope.androidContext(), scope.get(), RETRY_COUNT, params.get())
    fun createGeofenceExitWorker(scope: Scope, params: ParametersHolder) =
        GeofenceExitWorker(scope.androidContext(), GEOFENCE_DELAY, RETRY_COUNT, scope.get(), params.get())
    fun createPersonalisationWorker(scope: Scope, params: ParametersHolder) = PersonalisationWorker(scope.androidContext(), RETRY_COUNT, params.get())
}
