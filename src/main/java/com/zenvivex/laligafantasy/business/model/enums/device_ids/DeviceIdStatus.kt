/*
 * Marker type with no members, so AdvertisingIdStatus and ApplicationScopeIdStatus values can
 * travel as one type.
 */
package com.zenvivex.laligafantasy.business.model.enums.device_ids

interface DeviceIdStatus
