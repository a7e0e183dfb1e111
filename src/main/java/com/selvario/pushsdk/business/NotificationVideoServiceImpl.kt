/*
 * Streams the resource at a URL into a file in the given directory, named by
 * FileUtilsService.getFileName(url).
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.common.FileUtilsService
import java.io.File
import java.io.IOException
import java.net.URL

class NotificationVideoServiceImpl(
    private val fileUtilsService: FileUtilsService,
) : NotificationVideoService {
    @Throws(IOException::class)
    override suspend fun downloadFile(url: String, filesDir: File) {
        // Both streams are closed even when copying throws. The blocking I/O runs on the caller's
        // dispatcher. An existing file with that name is overwritten.
        URL(url).openStream().use { input ->
            val file = File(filesDir, fileUtilsService.getFileName(url))
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }
}
