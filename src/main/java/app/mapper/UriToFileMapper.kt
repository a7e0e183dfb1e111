/*
 * Maps a Uri to a File only when it looks like a local path. It must not be an asset Uri, its
 * scheme must be absent or file, and its path must be absolute with a first segment. Anything else
 * maps to null.
 */
package app.mapper

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import coil.request.Options as RequestOptions
import imageutils.UriUtils

class UriToFileMapper : Mapper<Uri, File?> {
    override fun map(data: Uri, options: RequestOptions): File? {
        if (!data.isLocalFile()) return null
        return when (data.scheme.orEmpty()) {
            // A file: Uri keeps only its path. A scheme-less Uri such as /sdcard/a.png is used as
            // its whole string.
            ContentResolver.SCHEME_FILE -> data.path?.let(::File)
            else -> File(data.toString())
        }
    }

    private fun Uri.isLocalFile(): Boolean {
        if (UriUtils.isAssetUri(this)) return false

        val scheme = scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return false

        val path = path.orEmpty()
        if (!path.startsWith('/')) return false

        return UriUtils.firstPathSegment(this) != null
    }
}
