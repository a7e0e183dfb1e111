/*
 * Declares a suspending download of a URL into a directory, which may throw IOException.
 */
package com.selvario.pushsdk.business

import java.io.File
import java.io.IOException

interface NotificationVideoService {
    @Throws(IOException::class)
    suspend fun downloadFile(url: String, downloadDir: File)
}
