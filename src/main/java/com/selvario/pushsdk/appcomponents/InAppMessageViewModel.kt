/*
 * Gives the in-app message UI its actions by delegating to injected services. The file-name lookup
 * and the browser call run in the caller's context. Event reporting and viewed-status updates are
 * launched in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.common.FileUtilsService
import kotlinx.coroutines.launch

class InAppMessageViewModel(
    private val pushRepository: PushRepository,
    private val eventRepository: EventRepository,
    private val browserService: BrowserService,
    private val fileUtilsService: FileUtilsService
): ViewModel() {

    fun getFileName(url: String): String {
        return fileUtilsService.getFileName(url)
    }
    /**
     * clickedUrl defaults to null for events that involve no link click.
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            eventRepository.sendNotificationDownloadEvent(pushID, downloadStatus, clickedUrl)
        }
    }

    /**
     * Being suspend, this runs in a coroutine owned by the caller, not in viewModelScope.
     */
    suspend fun openUrl(url: String) {
        browserService.openUrl(url)
    }

    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        viewModelScope.launch { pushRepository.updateInAppMessageViewedStatus(ids, isViewed) }
    }
}
