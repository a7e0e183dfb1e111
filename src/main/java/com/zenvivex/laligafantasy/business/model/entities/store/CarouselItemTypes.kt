/*
 * Card kinds read by Gson; JSON "GAME" becomes EVENT, and unknown strings become null.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

enum class CarouselItemTypes {
    @SerializedName("FANTASTIC")
    FANTASTIC,

    @SerializedName("PUBLIC_FANTASY")
    PUBLIC_FANTASY,

    @SerializedName("GAME")
    EVENT
}
