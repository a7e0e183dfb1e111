package com.selvario.pushsdk.common

import com.selvario.pushsdk.ConnectionType

/**
 * Provides a [ConnectionType] for the device.
 */
internal interface ConnectionTypeProvider {

    fun getConnectionType(): ConnectionType
}
