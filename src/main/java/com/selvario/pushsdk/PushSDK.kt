/*
 * Implements the PushSDKApi singleton entry point. init starts Koin with the data, business and
 * push modules, then resolves core objects with parameters taken from PushConfig and PushTheme. It
 * then reads the device id, applies an optional customer id, sets up logging and registers a
 * process lifecycle observer. Most public methods delegate to the lazily injected
 * PushSDKViewModel, either directly, inside its viewModelScope, or through runBlocking when a
 * synchronous result is needed. init must run before any other call, because the view model is
 * resolved from Koin.
 */
package com.selvario.pushsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.appcomponents.PushSDKViewModel
import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.di.businessModule
import com.selvario.pushsdk.di.dataModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Retrofit
import unnamed.pushModule
import java.util.Date

object PushSDK : PushSDKApi {
    /**
     * Both timeouts are passed, together with the API key and secret, as parameters when the
     * OkHttpClient is resolved.
     */
    private const val NETWORK_CALL_TIMEOUT = 300000L
    private const val NETWORK_CONNECT_TIMEOUT = 60000L
    /**
     * Set inside the in-app coroutine on the first onStart and never reset here, so later
     * foreground transitions skip in-app scheduling.
     */
    private var isStarted = false
    /**
     * Lazy Koin lookup resolved on first access, so it cannot succeed before initKoin has started
     * Koin.
     */
    private val viewModel: PushSDKViewModel by inject(PushSDKViewModel::class.java)

    private fun addDefaultLifeCycleObserver(context: Context) =
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // Handle of the in-app display coroutine, kept so onPause can wait for it.
                private var job: Job? = null

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Runs on every foreground transition. It refreshes the personalization schema
                    // when needed, then checks whether the last background period ended a session.
                    viewModel.viewModelScope.launch {
                        if (viewModel.shouldDownloadPersonalizationSchema()) {
                            viewModel.downloadPersonalizationSchema()
                        }
                        val lastPausedTime = viewModel.getSessionPausedTime()
                        val lastResumedTime = viewModel.getSessionResumedTime()
                        // A pause later than the last resume means the app ran and then went to
                        // background. For example, resumed at 1000 and paused at 4000 gives a
                        // duration of 3000, which is reported with the current time as the start.
                        // If the pause time is not later than the resume time, no session is
                        // started.
                        if (lastPausedTime > lastResumedTime) {
                            val resumeDuration = lastPausedTime - lastResumedTime
                            PushLog.d(
                                "paused at: $lastPausedTime resumed at: $lastResumedTime duration of: $resumeDuration",
                            )
                            viewModel.startSession(
                                startTime = Date().time,
                                duration = resumeDuration,
                            )
                        }
                        if (viewModel.activitiesNotRunning()) {
                            viewModel.removeExpiredContents()
                        }
                    }

                    // Only the in-app scheduling below is skipped after the first start; the
                    // session work above runs on every start.
                    if (isStarted) {
                        return // Already started.
                    }
                    job =
                        viewModel.viewModelScope.launch {
                            isStarted = true
                            viewModel.setInappShown(false)
                            // The shown flag is cleared before the delay, which falls back to 2000
                            // when no delay is configured.
                            delay(viewModel.getInAppOpenDelay() ?: 2000)
                            if (viewModel.shouldShowInApp()) {
                                viewModel.showInApp(context)
                            }
                        }
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    viewModel.viewModelScope.launch {
                        // Stored for the next onStart, which compares it with the pause time.
                        viewModel.setSessionResumedTime(Date().time)
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    try {
                        // Records the pause time, then waits for a still-active in-app job. The
                        // join suspends only this coroutine, because launch returns immediately.
                        viewModel.viewModelScope.launch {
                            viewModel.setSessionPausedTime(Date().time)
                            if (job?.isActive == true) {
                                job?.join()
                            }
                        }
                    } catch (e: Exception) {
                        PushLog.e(e)
                    }
                }
            },
        )

    private fun injectKoinParams(
        config: PushConfig,
        theme: PushTheme,
    ) {
        // Each get resolves its type with parameters, so the matching Koin definition receives
        // values from config or theme. These calls run right after startKoin.
        get<PushDataStore>(PushDataStore::class.java) {
            parametersOf(config)
        }

        get<PushNotificationBuilder>(PushNotificationBuilder::class.java) {
            parametersOf(theme)
        }

        get<OkHttpClient>(OkHttpClient::class.java) {
            parametersOf(
                config.apiKey,
                config.apiSecret,
                NETWORK_CALL_TIMEOUT,
                NETWORK_CONNECT_TIMEOUT,
                false,
            )
        }

        get<Retrofit>(Retrofit::class.java) {
            // The fantasy.server system property overrides the built-in base URL when it is set.
            parametersOf(System.getProperty("fantasy.server") ?: "https://sdk.service.example/v1/")
        }

        get<GeofenceManager>(GeofenceManager::class.java) {
            parametersOf(config.activeGeofenceLimit)
        }
    }

    private fun initKoin(
        application: Application,
        config: PushConfig,
        theme: PushTheme,
    ) {
        // Any failure is logged, and injectKoinParams is then skipped. This includes startKoin
        // throwing because Koin is already running from an earlier init.
        try {
            startKoin {
                androidContext(application)
                workManagerFactory()
                modules(
                    listOf(
                        dataModule,
                        businessModule,
                        pushModule,
                    ),
                )
            }
            injectKoinParams(config, theme)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }

    /**
     * Calls getDeviceId only for its effect, blocking the caller and discarding the returned id.
     */
    private fun generateDeviceId() = getDeviceId()

    override fun init(
        application: Application,
        config: PushConfig,
        theme: PushTheme,
    ) {
        // Koin must be running before the device id and customer id steps touch the view model.
        // Logging is configured only after those steps.
        initKoin(application, config, theme)
        generateDeviceId()
        config.customerId?.let {
            setCustomerId(it)
        }
        PushLog.init(config.enableDebug, false)
        addDefaultLifeCycleObserver(application.applicationContext)
    }

    override fun init(
        application: Application,
        config: PushConfig,
    ) = init(application, config, PushTheme())

    /**
     * runBlocking holds the calling thread, including the main thread, until the id is returned.
     */
    override fun getDeviceId() = runBlocking {
        viewModel.getDeviceId()
    }

    @Throws(InterruptedException::class)
    override fun getCustomerId() = viewModel.getCustomerId()

    override fun setCustomerId(customerId: String) {
        viewModel.setCustomerId(customerId)
    }

    override fun getFCMToken() = viewModel.getFCMToken()

    override fun setFCMToken(token: String) = viewModel.registerClient(token)

    /**
     * Matches on values, not keys: returns true when any entry's value is exactly
     * PSDKNotification.
     */
    override fun isSelvarioMessage(data: Map<String, String>) = data.containsValue("PSDKNotification")

    override fun handleNotification(
        root: String,
        replacements: String?,
    ) {
        // A null replacements becomes an empty string, so the payload holds only non-null values.
        val notification =
            mapOf("root" to root, "replacements" to (replacements ?: ""))
        handlePushMessage(notification)
    }

    override fun handlePushMessage(data: Map<String, String>) {
        // The presence of this key, whatever its value, routes the payload to offline handling.
        if (data.containsKey("PSDKDemoNotification")) {
            viewModel.handleOfflinePushMessage(data)
        } else {
            viewModel.handlePushMessage(data)
        }
    }

    @Throws(InterruptedException::class)
    override fun getAllPersonalisations(): Map<String, String?> =
        runBlocking {
            viewModel.getAllPersonalisations()
        }

    override fun updatePersonalisationVariable(
        key: String,
        value: String,
        response: PushSDKResponse<String>,
    ) {
        // Returns at once; the outcome reaches the caller through response.
        viewModel.viewModelScope.launch {
            viewModel.updatePersonalisationVariable(
                key,
                value,
                response,
            )
        }
    }

    override fun updatePersonalisationVariables(
        schema: Map<String, String>,
        response: PushSDKResponse<String>,
    ) {
        viewModel.viewModelScope.launch {
            viewModel.updatePersonalisationVariables(
                schema,
                response,
            )
        }
    }

    override fun subscribeTag(
        tag: String,
        response: PushSDKResponse<String>,
    ) = viewModel.subscribeTag(tag, response)

    override fun unsubscribeTag(
        tag: String,
        response: PushSDKResponse<String>,
    ) = viewModel.unsubscribeTag(tag, response)

    override fun createTag(
        tag: String,
        apiCompletionHandler: (error: String?) -> Unit,
    ) {
        // Reports only failures. The handler receives the throwable's message, which may be null,
        // and nothing is called on success.
        subscribeTag(
            tag,
            object : PushSDKResponse<String> {
                override fun onSuccess(result: String) {
                    // No-op.
                }

                override fun onError(throwable: Throwable) {
                    apiCompletionHandler.invoke(throwable.message)
                }
            },
        )
    }

    override fun deleteTag(
        tag: String,
        apiCompletionHandler: (error: String?) -> Unit,
    ) {
        // Same pattern as createTag, built on unsubscribeTag.
        unsubscribeTag(
            tag,
            object : PushSDKResponse<String> {
                override fun onSuccess(result: String) {
                    // No-op.
                }

                override fun onError(throwable: Throwable) {
                    apiCompletionHandler.invoke(throwable.message)
                }
            },
        )
    }

    override fun showInAppNotification(
        customIdentifier: String,
        response: PushSDKResponse<String>,
    ) {
        viewModel.showInAppNotification(customIdentifier, response)
    }

    /**
     * Hands out the view model's LiveData directly, so observers see everything it posts.
     */
    override fun getPushEvent(): LiveData<PushEvent> = viewModel.pushEvent

    override fun requestGeofencePermission(activity: Activity) = viewModel.requestGeofencePermission(activity)
}
