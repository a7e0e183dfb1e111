/*
 * Holds one carousel entry: an optional bitmap plus two URL strings, all mutable and defaulting to
 * null.
 */
package com.selvario.pushsdk.business.data

import android.graphics.Bitmap

data class CarouselItem(
    var bitmap: Bitmap? = null,
    var bitmapUrl: String? = null,
    var browserUrl: String? = null
)
