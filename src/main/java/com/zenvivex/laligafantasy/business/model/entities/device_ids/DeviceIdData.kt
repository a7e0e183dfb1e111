/*
 * Sealed base for identifier records, where each subclass decides modification from its own
 * status.
 */
package com.zenvivex.laligafantasy.business.model.entities.device_ids

import com.zenvivex.laligafantasy.business.model.enums.device_ids.DeviceIdStatus

/**
 * value and status are plain constructor parameters, not properties, so each subclass keeps its
 * own.
 */
sealed class DeviceIdData(value: String,
                          status: DeviceIdStatus) {
    abstract fun hasValueBeenModified(): Boolean
}
