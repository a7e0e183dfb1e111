/*
 * Exposes two fire-and-forget actions to activities, each launched in viewModelScope so the work
 * is cancelled when the ViewModel is cleared.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import kotlinx.coroutines.launch

internal class PollViewModel(
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository
) : ViewModel() {

    fun deleteContents() {
        viewModelScope.launch { pushRepository.deleteExpiredContents() }
    }

    /**
     * Passes a status string such as "opened" or "viewed", plus an optional clicked URL, to the
     * download-event use case.
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch { notificationDownloadEventUseCase.invoke(pushID, downloadStatus, clickedUrl) }
    }
}
