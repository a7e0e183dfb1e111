/*
 * Builds DeviceInfo from the full display size and from Build fields.
 */
package com.selvario.pushsdk.business

import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.selvario.pushsdk.datasource.network.entity.DeviceInfo

class DeviceInfoProviderImpl(
    private val windowManager: WindowManager
) : DeviceInfoProvider {

    @Suppress("DEPRECATION")
    override suspend fun get(): DeviceInfo {
        // API 30 and above read the maximum window metrics bounds; older versions fill a Point
        // from the display's real size.
        val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.bounds.width() to windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x to point.y
        }

        // The larger side goes to screenY and the smaller to screenX, so orientation does not
        // matter. A 2400x1080 landscape reading gives screenY 2400 and screenX 1080. Equal sides
        // give both the same value.
        return DeviceInfo(
            screenY = if (height > width) height else width,
            screenX = if (height > width) width else height,
            modelIdentifier = Build.MODEL,
            version = Build.VERSION.RELEASE
        )
    }
}
