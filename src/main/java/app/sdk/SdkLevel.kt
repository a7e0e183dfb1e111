package app.sdk

import android.os.Build

/**
 * Android API level checks.
 */
object SdkLevel {

  /** Always true. */
  val isSupportedBaseline: Boolean
    get() = true

  /** API 23 (Marshmallow) or later. */
  val isAtLeastMarshmallow: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

  /** API 26 (Oreo) or later. */
  val isAtLeastOreo: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

  /** API 29 (Android 10) or later. */
  val isAtLeastAndroid10: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
