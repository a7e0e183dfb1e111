/*
 * A RemoteViews built from the given layout. When constructed, it creates one
 * notification_slider_image RemoteViews per bitmap and sets that bitmap into its
 * carouselImageView.
 */
package com.selvario.pushsdk.business

import android.graphics.Bitmap
import android.widget.RemoteViews
import com.selvario.pushsdk.R

class CarouselRemoteView(
    private val packageName: String,
    layoutId: Int,
    private val bitmaps: List<Bitmap>
) : RemoteViews(packageName, layoutId) {

    init {
        addViews()
    }

    private fun addViews() {
        bitmaps.forEach {
            val imageView = RemoteViews(packageName, R.layout.notification_slider_image)
            imageView.setImageViewBitmap(R.id.carouselImageView, it)
        }
    }
}
