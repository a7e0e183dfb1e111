/*
 * Device types with an integer value; only PHONE, valued 1, exists.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class DeviceType(val value: Int) {
    PHONE(1)
}
