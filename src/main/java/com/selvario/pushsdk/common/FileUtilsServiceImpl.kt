/*
 * Implements the file helpers with java.io.File and Android's URLUtil.
 */
package com.selvario.pushsdk.common

import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import java.io.File

@VisibleForTesting
internal class FileUtilsServiceImpl : FileUtilsService {

    override fun isFilePresent(file: File): Boolean {
        return file.exists()
    }

    override fun createDirectory(file: File) {
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Guesses the name from the URL alone, with no content disposition or MIME type, then
     * lowercases it. For example, a URL ending in Photo.JPG yields photo.jpg.
     */
    override fun getFileName(url: String): String {
        return URLUtil.guessFileName(url, null, null).lowercase()
    }
}
