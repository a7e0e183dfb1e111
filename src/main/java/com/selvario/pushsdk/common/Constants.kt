/*
 * Gathers compile-time string keys and dp sizes in one internal object so every reader shares the
 * same literal; because each is const, its value is inlined wherever it is used.
 */
package com.selvario.pushsdk.common

internal object Constants {

    const val NOTIFICATION_CHANNEL_ID = "PushSDKChannel"

    const val NOTIFICATION_CHANNEL_NAME = "Example Channel"

    const val PSDK_NOTIFICATION = "PSDKNotification"

    const val PSDK_DEMO_NOTIFICATION = "PSDKDemoNotification"

    const val IMAGE_CACHE = "pushsdk_image_cache"

    /**
     * These three padding values are plain dp counts, and converting them to pixels is left to the
     * code that reads them.
     */
    const val WEBPAGE_PADDING_HORIZONTAL_DP = 16

    const val WEBPAGE_PADDING_TOP_DP = 32

    const val WEBPAGE_PADDING_VERTICAL_DP = 16

    const val ASSIGN = "assign"

    const val CLICK = "click"

    const val KEY_DOWNLOAD_FAIL = "download_failed"

    const val KEY_DOWNLOAD_SUCCESS = "downloaded"

    const val KEY_DOWNLOAD_VIEWED = "viewed"

    const val KEY_DOWNLOAD_OPENED = "opened"

    const val KEY_LINK_OPENED = "link_opened"

    const val INAPP_DATA = "InAppData"
}
