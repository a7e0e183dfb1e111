/*
 * Holds one named config entry with an active flag and a loosely typed value.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(AppConfigAdapterFactory::class)
class AppConfig(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("active")
    var isActive: Boolean? = null,
    @SerializedName("value")
    var value: Any? = null
) {

    /**
     * True only when active is true; then a Boolean value decides, and any other non-null value
     * counts as enabled, e.g. value false gives false.
     */
    fun isEnabled(): Boolean =
        isActive == true &&
                (value as? Boolean ?: (value != null))

    companion object {
        const val APP_CONFIG_PARSING_ERROR_JSON = "APP_CONFIG_PARSING_ERROR_JSON"
    }
}
