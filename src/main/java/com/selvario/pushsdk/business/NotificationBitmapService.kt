/*
 * Contract for notification bitmap work: the large icon, drawable conversion, bitmaps from a list
 * of URLs, and reading or clearing local cached images.
 */
package com.selvario.pushsdk.business

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface NotificationBitmapService {
    suspend fun getLargeNotificationIcon(largeIconRes: Int): Bitmap?
    suspend fun drawableToBitmap(drawable: Drawable): Bitmap
    suspend fun getBitmaps(downloadUrls: List<String>?): List<Bitmap>
    suspend fun getLocalImages(): List<Bitmap>
    suspend fun clearAllCachedImages()
}
