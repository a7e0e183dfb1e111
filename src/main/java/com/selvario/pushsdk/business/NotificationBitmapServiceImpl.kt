/*
 * Turns remote image URLs, bundled drawable resources and a large-icon resource into Bitmaps for
 * notifications. Network images go through the injected Coil ImageLoader, while resources are
 * drawn onto a Canvas. getLocalImages passes each resolved drawable to drawableToBitmap, which
 * reuses the bitmap inside a BitmapDrawable or rasterizes any other drawable at its intrinsic
 * size. clearAllCachedImages empties the memory and disk caches of the same loader that getBitmaps
 * fills.
 */
package com.selvario.pushsdk.business

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.selvario.pushsdk.R

internal class NotificationBitmapServiceImpl(
    private val context: Context,
    private val imageLoader: ImageLoader,
) : NotificationBitmapService {

    override suspend fun clearAllCachedImages() {
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }

    override suspend fun getBitmaps(downloadUrls: List<String>?): List<Bitmap> {
        val list = mutableListOf<Bitmap>()
        val urls = downloadUrls ?: return list

        // URLs are loaded one after another inside this suspend call, so the returned bitmaps keep
        // the order of downloadUrls, and a null list gives an empty result.
        urls.forEach { url ->
            val request = ImageRequest.Builder(context)
                .allowHardware(false)
                .data(url)
                .allowConversionToBitmap(true)
                .build()

            // allowHardware(false) in the request makes Coil decode into a software bitmap, which
            // the BitmapDrawable cast on the next line then unwraps.
            val response = imageLoader.execute(request) as SuccessResult
            list.add((response.drawable as BitmapDrawable).bitmap)
        }

        return list
    }

    override suspend fun getLocalImages(): List<Bitmap> {
        val list = mutableListOf<Bitmap>()
        val drawablesResIds = listOf(
            R.drawable.amp_image_one,
            R.drawable.amp_image_two,
            R.drawable.amp_image_three,
            R.drawable.amp_image_four,
            R.drawable.amp_image_five
        )
        // A resource id that resolves to a null drawable is skipped, so the list can hold fewer
        // than five bitmaps.
        drawablesResIds.forEach { drawableResId ->
            val drawable = ContextCompat.getDrawable(context, drawableResId)
            val bitmap = drawable?.let { drawableToBitmap(it) }
            bitmap?.let { list.add(it) }
        }
        return list
    }

    /**
     * The icon is rendered at the drawable's intrinsic width and height, and null comes back when
     * the resource yields no drawable.
     */
    override suspend fun getLargeNotificationIcon(largeIconRes: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val appIconDrawable = ContextCompat.getDrawable(context, largeIconRes)
        if (appIconDrawable != null) {
            bitmap = Bitmap.createBitmap(
                appIconDrawable.intrinsicWidth,
                appIconDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            appIconDrawable.setBounds(0, 0, canvas.width, canvas.height)
            appIconDrawable.draw(canvas)
        }
        return bitmap
    }
    override suspend fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = when {
            // The BitmapDrawable's own bitmap object is returned, not a copy, so callers share it
            // with the drawable.
            drawable is BitmapDrawable && drawable.bitmap != null -> drawable.bitmap
            else -> {
                // Drawables with no intrinsic size report -1 (a ColorDrawable, for example), so
                // they are given 1x1 because createBitmap rejects zero or negative dimensions.
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

                val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(newBitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                newBitmap
            }
        }
        return bitmap
    }
}
