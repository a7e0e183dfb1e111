/*
 * Wraps the list of consent entries serialized under the JSON key "checks", empty by default.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent

class FantasyConsents(
    @SerializedName("checks")
    val fantasyConsents: List<FantasyConsent> = emptyList()
)
