package com.selvario.pushsdk.appcomponents

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.ConnectivityStatus
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetNotificationContentsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PushSDKActivityViewModel(
    private val eventRepository: EventRepository,
    private val notificationContentsUseCase: GetNotificationContentsUseCase,
    private val browserService: BrowserService,
    private val pushAnalyticsEventBus: PushAnalyticsEventBus,
    private val connectivityStatus: ConnectivityStatus
) : ViewModel() {

    /**
     * Starts as Loading, and only a Success from the use case replaces it. Observers keep seeing
     * Loading until contents arrive, or for good if the use case only errors.
     */
    private val _stateFlow = MutableStateFlow<DataState<PushEvent>>(DataState.Loading)
    val stateFlow: StateFlow<DataState<PushEvent>> = _stateFlow.asStateFlow()

    fun getNotificationContents(notificationId: String) {
        // Each call starts its own collector. All of them are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            notificationContentsUseCase(notificationId).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        // Loading states from the use case are dropped, so the exposed state goes
                        // from the initial Loading straight to Success.
                        _stateFlow.value = DataState.Success(state.data)
                    }
                    is DataState.Error -> {
                        // Errors are only logged and the state is left as it was.
                        PushLog.e(state.exception)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Check if network is available
     */
    fun isNetworkAvailable(): Boolean {
        return connectivityStatus.isNetworkAvailable()
    }

    /**
     * Sends the given download status event for the notification.
     *
     * @param pushID (id of the PushEvent received)
     * @param downloadStatus
     * @param clickedUrl
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            eventRepository.sendNotificationDownloadEvent(pushID, downloadStatus, clickedUrl)
        }
    }

    /**
     * Opens the url in the browser, closes the activity and, unless this is a poll
     * or a demo, reports the link as opened.
     *
     * @param activity
     * @param url
     * @param pushId
     * @param isPoll
     * @param isDemo
     */
    fun openUrl(
        activity: Activity? = null,
        url: String,
        pushId: String,
        isPoll: Boolean = false,
        isDemo: Boolean = false
    ) {
        viewModelScope.launch {
            browserService.openUrl(url)
            // The browser is opened first. The task is then finished and removed from recents.
            // With a null activity nothing is closed.
            activity?.finishAndRemoveTask()
            // Polls and demos never report link_opened. The report still runs after the activity
            // has finished because it is in viewModelScope.
            if (!isPoll && !isDemo) {
                eventRepository.sendNotificationDownloadEvent(pushId, "link_opened", url)
            }
        }
    }

    /**
     * Post the given event to the @see pushAnalyticsEventBus
     *
     * @param eventType
     * @param pushEvent
     */
    fun postData(eventType: EventType?, pushEvent: PushEvent) {
        // This changes the caller's pushEvent before posting, and a null eventType is set as is.
        pushEvent.eventType = eventType
        pushAnalyticsEventBus.post(pushEvent)
    }
}
