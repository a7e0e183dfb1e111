package com.selvario.pushsdk

/** A network connection type: the device's current one, or the one the SDK may download over. */
enum class ConnectionType {
    WIFI,
    CELLULAR,
    ANY,
    NONE,
}
