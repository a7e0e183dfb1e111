package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Who may join a league: by invitation (private) or anyone (public). Sent and read as the
 * serialized name.
 */
enum class LeaguePrivacyType {
    @SerializedName("private")
    PRIVATE,

    @SerializedName("public")
    PUBLIC
}
