/*
 * Status values for an advertising identifier, usable anywhere a DeviceIdStatus is expected.
 */
package com.zenvivex.laligafantasy.business.model.enums.device_ids

enum class AdvertisingIdStatus : DeviceIdStatus {
    UNMODIFIED, MODIFIED, AD_TRACKING_LIMITED
}
