/*
 * Maps the two sides to the strings "support" and "against", which Gson, toString and getCode all
 * use.
 */
package com.zenvivex.laligafantasy.business.model.enums

import com.google.gson.annotations.SerializedName

enum class SideOperationTypes {
    @SerializedName("support")
    SUPPORT,

    @SerializedName("against")
    AGAINST;

    override fun toString(): String {
        return when (this) {
            SUPPORT -> "support"
            AGAINST -> "against"
        }
    }

    companion object {
        /**
         * Any string other than "support", including "against", yields AGAINST, so parsing never
         * fails.
         */
        fun getCode(sideOperationTypes: String): SideOperationTypes {
            return when (sideOperationTypes) {
                "support" -> SUPPORT
                "against" -> AGAINST
                else -> AGAINST
            }
        }

    }
}
