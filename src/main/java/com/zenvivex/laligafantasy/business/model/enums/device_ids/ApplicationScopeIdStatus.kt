/*
 * Status values for an application-scoped identifier, also typed as DeviceIdStatus.
 */
package com.zenvivex.laligafantasy.business.model.enums.device_ids

enum class ApplicationScopeIdStatus : DeviceIdStatus {
    UNMODIFIED, MODIFIED
}
