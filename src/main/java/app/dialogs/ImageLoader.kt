package app.dialogs

import android.widget.ImageView
import app.forms.isMissing
import app.forms.isPresent
import com.squareup.picasso.Picasso

/**
 * Centralized image loading abstraction for Picasso usage.
 */
object ImageLoader {

    /**
     * Load an image from URL into an ImageView.
     * If the URL is missing, does nothing.
     */
    fun loadImage(url: String?, imageView: ImageView?) {
        // With a null view or a missing URL nothing happens, and the view keeps its previous image
        // and description.
        if (imageView != null && url.isPresent()) {
            Picasso.get().load(url).into(imageView!!)
        }
    }

    /**
     * Load image with placeholder support.
     * If the URL is missing, sets placeholder image and description.
     * Otherwise loads the image with placeholder/error fallback.
     */
    fun loadWithPlaceholder(
        url: String?,
        imageView: ImageView?,
        placeholderImage: Int,
        contentDescription: String? = null,
        placeholderContentDescription: String? = null
    ) {
        if (imageView == null) return

        // With no URL the placeholder is set directly, without going through Picasso.
        if (url.isMissing()) {
            imageView.setImageResource(placeholderImage)
            imageView.contentDescription = placeholderContentDescription
        } else {
            // The same resource serves as loading placeholder and error fallback, so a failed load
            // ends on the placeholder image.
            Picasso.get()
                .load(url)
                .placeholder(placeholderImage)
                .error(placeholderImage)
                .into(imageView)
            // Set as soon as the request is queued, before the image arrives. It stays this
            // description even if Picasso falls back to the placeholder.
            imageView.contentDescription = contentDescription
        }
    }

    /**
     * Load image with error placeholder.
     * If the URL is missing, sets fallback image.
     * Otherwise loads the image with error fallback.
     */
    fun loadWithError(
        url: String?,
        imageView: ImageView?,
        contentDescription: String?,
        errorImage: Int,
        placeholderContentDescription: String?
    ) {
        if (imageView == null) return

        // Unlike loadWithPlaceholder, nothing is shown while loading; errorImage appears only on
        // failure or when the URL is missing.
        if (url.isMissing()) {
            imageView.contentDescription = placeholderContentDescription
            imageView.setImageResource(errorImage)
        } else {
            Picasso.get()
                .load(url)
                .error(errorImage)
                .into(imageView)
            imageView.contentDescription = contentDescription
        }
    }

    /**
     * Load image with content description.
     * Sets content description and loads image.
     */
    fun loadWithDescription(
        url: String?,
        imageView: ImageView?,
        contentDescription: String?,
        placeholderContentDescription: String?
    ) {
        if (imageView == null) return

        // With no URL only the description changes. The image already in the view is left as it
        // was.
        if (url.isMissing()) {
            imageView.contentDescription = placeholderContentDescription
        } else {
            Picasso.get()
                .load(url)
                .into(imageView)
            imageView.contentDescription = contentDescription
        }
    }
}
