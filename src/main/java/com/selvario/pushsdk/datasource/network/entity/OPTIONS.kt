package com.selvario.pushsdk.datasource.network.entity

/** Where an in-app image or video sits on the screen. */
enum class OPTIONS {
    FULLSCREEN,
    CENTER,
    BOTTOM,
    TOP,
}
