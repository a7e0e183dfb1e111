package com.selvario.pushsdk.datasource.network.entity

/** A button's edges on the video, in source pixels. */
data class Position(
    val left: Int?,
    val top: Int?,
    val right: Int?,
    val bottom: Int?,
)
