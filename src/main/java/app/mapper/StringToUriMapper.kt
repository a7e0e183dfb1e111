/*
 * Parses a string into a Uri with the toUri extension, which does not validate it, so any string
 * yields a Uri.
 */
package app.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options as RequestOptions

class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: RequestOptions): Uri {
        return data.toUri()
    }
}
