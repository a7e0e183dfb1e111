package image.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.internal.Utility
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

object ImageStagingUploader {

    /**
     * Builds a [GraphRequest] that uploads the image at [imageUri] to "me/staging_resources".
     * A "file://" Uri is handed to [uploadFile]; a "content://" Uri is sent as a png resource.
     *
     * @param accessToken
     * The access token to use
     *
     * @param imageUri
     * The uri to upload
     *
     * @param callback
     * The callback for the request's response.
     *
     * @return
     * a [GraphRequest] instance that when executed will upload the image.
     *
     * @throws [FacebookException] if [imageUri] is neither a "file://" nor a "content://" Uri
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImage(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val uriPath = imageUri.path
        // A Uri without a path skips the file branch and falls through to the next check.
        return if (Utility.isFileUri(imageUri) && uriPath != null) {
            val file = File(uriPath)
            uploadFile(accessToken, file, callback)
        } else if (Utility.isContentUri(imageUri)) {
            // The Uri is passed on as a png resource without being opened here, so a bad content
            // Uri surfaces only when the request runs.
            val resource = GraphRequest.ParcelableResource(imageUri, "image/png")
            val req = Bundle(1)
            req.putParcelable("file", resource)
            GraphRequest(accessToken, "me/staging_resources", req, HttpMethod.POST, callback)
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Builds a [GraphRequest] that uploads [file], opened read-only, as a png to
     * "me/staging_resources".
     *
     * @param accessToken
     * The access token to use
     *
     * @param file
     * The image file to upload.
     *
     * @param callback
     * The callback for the request's response.
     *
     * @return
     * a new GraphRequest instance that when executed will upload the provided [file].
     *
     * @throws [FileNotFoundException] if the file cannot be opened
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFile(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException if the file cannot be opened. The descriptor is not closed
        // here; it is handed to the request.
        val imagePFD = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = GraphRequest.ParcelableResource(imagePFD, "image/png")
        // Sized for the single "file" entry.
        val req = Bundle(1)
        req.putParcelable("file", resource)
        return GraphRequest(accessToken, "me/staging_resources", req, HttpMethod.POST, callback)
    }
}
