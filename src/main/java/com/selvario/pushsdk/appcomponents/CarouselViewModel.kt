/*
 * Backs the carousel screen. It loads carousel items through a use case into a state flow that
 * starts as Loading. It also launches separate calls that report notification events and update
 * in-app message viewed flags. Each call runs in viewModelScope, so any work still running stops
 * when the view model is cleared.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetCarouselContentsUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CarouselViewModel(
    private val getCarouselContentsUseCase: GetCarouselContentsUseCase,
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository,
) : ViewModel() {
    /**
     * Starts as Loading; only Success or Error results from the use case replace this value.
     */
    private val _stateFlow: MutableStateFlow<DataState<List<CarouselItem>>> = MutableStateFlow(DataState.Loading)
    val stateFlow: MutableStateFlow<DataState<List<CarouselItem>>> = _stateFlow

    fun getCarouselData(notificationId: String) {
        viewModelScope.launch {
            getCarouselContentsUseCase.invoke(notificationId)
                .collect {
                    // Loading emissions from the use case are dropped, so the flow keeps its last
                    // value.
                    when (it) {
                        is DataState.Success -> {
                            _stateFlow.value = DataState.Success(it.data)
                        }
                        is DataState.Error -> {
                            PushLog.e(it.exception)
                            _stateFlow.value = DataState.Error(it.exception)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Each call launches its own coroutine; the activity passes "opened" or "viewed" as
     * downloadStatus, and clickedUrl defaults to null.
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            notificationDownloadEventUseCase.invoke(pushID, downloadStatus, clickedUrl)
        }
    }

    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        // Every id in the list gets the same isViewed value in a single repository call.
        viewModelScope.launch {
            pushRepository.updateInAppMessageViewedStatus(ids, isViewed)
        }
    }
}
