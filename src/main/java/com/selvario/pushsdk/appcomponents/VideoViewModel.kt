/*
 * Holds the state for a video screen and converts server style strings into Android gravity and
 * color values. getVideoContent collects the use case's flow in viewModelScope and copies Success
 * and Error into stateFlow, which starts as Loading. Later Loading emissions leave the state
 * unchanged. Event reporting and viewed-status updates each run in their own coroutine and return
 * nothing to the caller.
 */
package com.selvario.pushsdk.appcomponents

import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetVideoContentUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class VideoViewModel(private val getVideoContentUseCase: GetVideoContentUseCase,
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository,
) : ViewModel() {

    private val _stateFlow: MutableStateFlow<DataState<VideoItem>> = MutableStateFlow(DataState.Loading)

    // expose observers
    val stateFlow: MutableStateFlow<DataState<VideoItem>> = _stateFlow

    /**
     * Plain state written and read by the view. Nothing in this class changes these values.
     */
    var playbackPosition = 0L
    var currentVideoWidth = 0
    var currentVideoHeight = 0
    var originalVideoWidth = 0
    var originalVideoHeight = 0

    var widthHeightRatio: Float = 1.0f

    fun getTextAlignmentHorizontal(textAlignmentHorizontal: String?): Int {
        // Any other value, including null, maps to Gravity.CENTER.
        return when(textAlignmentHorizontal) {
            "left" -> Gravity.START
            "right" -> Gravity.END
            else -> Gravity.CENTER
        }
    }

    fun getTextAlignmentVertical(textAlignmentVertical: String?): Int {
        // Any other value, including null, maps to Gravity.CENTER.
        return when(textAlignmentVertical) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    // Get the color as an Android Int
    // Expected format: "rgba(255,0,0,0.8)"
    fun getRGBAColor(color: String): Int {
        // Strings without the rgba prefix return 0, which is fully transparent black.
        if (color.startsWith("rgba")) {

            // Strip the text so now just 255,0,0,0.8 and either break it down and cast or do a datatype cast fromString
            val colors = color.replace("rgba", "").let {
                // Drops the first and last characters, so "(255,0,0,0.8)" becomes "255,0,0,0.8".
                // This assumes the parentheses are present.
                it.substring(1, it.length - 1)
            }.split(",")

            // The alpha fraction is scaled by 255.999 and truncated, so 1.0 gives 255 and 0.8
            // gives 204. A non-numeric part throws NumberFormatException, and fewer than four
            // parts throws an index exception.
            return Color.argb((colors[3].trim().toFloat() * 255.999).toInt(), colors[0].trim().toInt(), colors[1].trim().toInt(), colors[2].trim().toInt())
        } else {
            // TODO: Handle hex codes and any other color formats
            return 0
        }
    }

    fun getVideoContent(notificationId: String) {
        viewModelScope.launch {
            getVideoContentUseCase.invoke(notificationId)
                .collect(object : FlowCollector<DataState<VideoItem>> {
                    override suspend fun emit(value: DataState<VideoItem>) {
                        when (value) {
                            is DataState.Success -> {
                                _stateFlow.value = DataState.Success(value.data)
                            }

                            is DataState.Error -> {
                                // The exception is logged before the error state is published to
                                // observers.
                                PushLog.e(value.exception)
                                _stateFlow.value = DataState.Error(value.exception)
                            }

                            is DataState.Loading -> {}
                        }
                    }
                })
        }
    }

    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        // Runs in its own coroutine, so failures are not reported back to the caller.
        viewModelScope.launch {
            notificationDownloadEventUseCase.invoke(pushID, downloadStatus, clickedUrl)
        }
    }

    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        viewModelScope.launch {
            pushRepository.updateInAppMessageViewedStatus(ids, isViewed)
        }
    }

}
