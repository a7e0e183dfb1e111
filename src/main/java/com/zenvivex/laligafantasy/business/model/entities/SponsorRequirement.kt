/*
 * Maps the JSON keys Setting and AppConfiguration to a nullable, mutable requirement type and
 * value.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.SponsorRequirementType

class SponsorRequirement(
    @SerializedName("Setting")
    var type: SponsorRequirementType? = null,
    @SerializedName("AppConfiguration")
    var value: String? = null
)
