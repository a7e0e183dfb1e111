/*
 * Turns a resource id into an android.resource URI with the app package as authority. If the id
 * names no resource in options.context, it returns null.
 */
package app.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options as RequestOptions

class ResourceIdMapper: Mapper<Int, Uri?> {

    override fun map(data: Int, options: RequestOptions): Uri? {
       return when {
            !resourceExists(data, options.context) -> null
            else -> Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data")
        }
    }

    private fun resourceExists(data: Int, context: Context): Boolean {
        return try {
            // Unknown ids make getResourceEntryName throw NotFoundException, which is caught and
            // read as false.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
