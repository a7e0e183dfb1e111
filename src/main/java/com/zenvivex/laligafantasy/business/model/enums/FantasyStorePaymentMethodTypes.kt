/*
 * Payment method kinds; each Gson name equals its code, so "googlePlay" reads as GOOGLE_PLAY.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class FantasyStorePaymentMethodTypes(val code: String) {
    @SerializedName("googlePlay")
    GOOGLE_PLAY("googlePlay"),
    @SerializedName("appleStore")
    APPLE_STORE("appleStore")
}
