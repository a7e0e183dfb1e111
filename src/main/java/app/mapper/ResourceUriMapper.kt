/*
 * Rewrites android.resource URIs of the form authority/type/name into authority/id. The id is
 * looked up in the resources of the package named by the authority, and any other URI maps to
 * null.
 */
package app.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options as RequestOptions

class ResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(data: Uri, options: RequestOptions): Uri? {
        if (!data.isAndroidResourceUri()) {
            return null
        }

        // Convert non-simplified android resource URIs to their simplified form.
        val authority = data.authority.orEmpty()
        // getResourcesForApplication throws NameNotFoundException when no package matches the
        // authority. It is not caught here.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        // isAndroidResourceUri demands exactly two path segments, so both indexes exist. For
        // example, drawable/ic_power_24 gives type drawable and name ic_power_24.
        val resType = data.pathSegments[0]
        val resName = data.pathSegments[1]
        val id = resources.getIdentifier(resName, resType, authority)
        // getIdentifier returns 0 when no resource matches, so check throws IllegalStateException
        // here rather than building a URI.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }

    /** Check if the [Uri] is formatted as e.g. "android.resource://androidx.compose.ui.tooling/drawable/ic_power_24". */
    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }
}
