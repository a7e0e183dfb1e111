package com.selvario.pushsdk.business

/**
 * Opens a URL outside the app from a suspending call.
 */
interface BrowserService {
    suspend fun openUrl(url: String)
}
