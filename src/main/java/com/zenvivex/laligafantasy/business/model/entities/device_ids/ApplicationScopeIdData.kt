/*
 * Application-scope identifier with its status; it is reported as modified only when the status is
 * MODIFIED, whatever the string holds.
 */
package com.zenvivex.laligafantasy.business.model.entities.device_ids

import com.zenvivex.laligafantasy.business.model.enums.device_ids.ApplicationScopeIdStatus

data class ApplicationScopeIdData(val value: String,
                                  val status: ApplicationScopeIdStatus): DeviceIdData(value, status) {
    override fun hasValueBeenModified(): Boolean {
        return status == ApplicationScopeIdStatus.MODIFIED
    }
}
