package com.selvario.pushsdk

/**
 * @param [largeIconRes] the large icon resource file of the app's notification icon - optional - default: [com.selvario.pushsdk.R.drawable.ic_notification]
 * @param [smallIconRes] the small icon resource file of the app's notification icon - optional - default: [com.selvario.pushsdk.R.drawable.ic_notification]
 * @param [color]  the color resource file of the app's notification color - optional - default: [android.R.color.black]
 */
data class PushTheme(
    val largeIconRes: Int = R.drawable.ic_notification,
    val smallIconRes: Int = R.drawable.ic_notification,
    val color: Int = android.R.color.black,
)
