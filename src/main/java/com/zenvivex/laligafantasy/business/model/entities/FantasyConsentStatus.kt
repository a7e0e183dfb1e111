package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Same shape as EvtaZaStatus, but read from lowercase "id" and "value" keys.
 */
class FantasyConsentStatus(
        @SerializedName("id")
        var id: String?,

        @SerializedName("value")
        var isChecked: Boolean?
)
