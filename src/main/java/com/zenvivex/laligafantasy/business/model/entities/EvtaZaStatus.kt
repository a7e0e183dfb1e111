/*
 * Read-only consent entry; a null isChecked stays distinct from false.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class EvtaZaStatus(
        @SerializedName("idConsent")
        val id: String?,
        @SerializedName("Consent")
        val isChecked: Boolean?
)
