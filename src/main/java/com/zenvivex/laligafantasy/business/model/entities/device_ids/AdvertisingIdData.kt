/*
 * Advertising identifier value plus its status, and only the status decides whether the value
 * counts as modified.
 */
package com.zenvivex.laligafantasy.business.model.entities.device_ids

import com.zenvivex.laligafantasy.business.model.enums.device_ids.AdvertisingIdStatus

data class AdvertisingIdData(val value: String,
                             val status: AdvertisingIdStatus): DeviceIdData(value, status) {
    override fun hasValueBeenModified(): Boolean {
        return status == AdvertisingIdStatus.MODIFIED
    }

    fun isAdTrackingLimited(): Boolean {
        // True only when value equals this exact marker literal.
        return value == "AD_TRACKING_IS_LIMITED_VALUE"
    }
}
