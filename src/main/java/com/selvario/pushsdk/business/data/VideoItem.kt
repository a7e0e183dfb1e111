/*
 * Describes one video by its file or path, optional height and width, control and fullscreen
 * flags, and optional buttons and webpage modal pages.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationWebpageModal
import java.io.File

data class VideoItem (
    val filePath:String? = null,
    val file: File?,
    val height:Int?,
    val width:Int?,
    val showControls:Boolean,
    val isLandScape:Boolean?=null,
    val isFullScreen: Boolean,
    val videoButtons: List<NotificationButton>? = emptyList(),
    val webPageModalPages: List<NotificationWebpageModal>? = null,
)
