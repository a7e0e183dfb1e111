package com.selvario.pushsdk.business

/** Whether the device can reach the network now. */
interface ConnectivityStatus {
    fun isNetworkAvailable(): Boolean
}
