package com.selvario.pushsdk.datasource.local.room.entity

/** What shows an in-app message: opening the app, or a custom event the app names. */
enum class TRIGGER {
    APP_OPEN,
    CUSTOM,
}
