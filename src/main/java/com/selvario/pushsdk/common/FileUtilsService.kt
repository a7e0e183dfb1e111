/*
 * Puts file checks, directory creation and URL-derived file names behind an interface so tests can
 * replace them.
 */
package com.selvario.pushsdk.common

import androidx.annotation.VisibleForTesting
import java.io.File

@VisibleForTesting
interface FileUtilsService {

    fun isFilePresent(file: File): Boolean

    fun createDirectory(file: File)

    fun getFileName(url: String): String
}
