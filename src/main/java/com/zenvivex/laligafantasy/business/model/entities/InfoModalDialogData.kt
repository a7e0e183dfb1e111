/*
 * Gson-mapped payload for an informational modal dialog: an id, a type, and a list of body
 * entries, each with required text plus optional image, language, title and buttons. Enum
 * constants carry @SerializedName, so JSON strings map to them by that name.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class InfoModalDialogData(
    @SerializedName("id")
    val dialogId: Int,
    @SerializedName("type")
    val dialogType: InfoModalTypes,
    @SerializedName("data")
    val dialogData: List<InfoModalBodyData>
) {

    enum class InfoModalTypes {
        /**
         * The JSON value "1" for "type" becomes FANTASTIC_EVENT.
         */
        @SerializedName("1")
        FANTASTIC_EVENT
    }

    enum class InfoModalActionButtonType {
        /**
         * The JSON value "subscription" for "buttonActionType" becomes SUBSCRIPTION_CENTER.
         */
        @SerializedName("subscription")
        SUBSCRIPTION_CENTER
    }

    data class InfoModalBodyData(
        @SerializedName("image")
        val imageUrl: String? = null,
        @SerializedName("lang")
        val language: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("body")
        val body: String,
        @SerializedName("shouldBeConcealable")
        val shouldBeConcealable: Boolean = false,
        @SerializedName("buttonAction")
        val hasActionButton: Boolean = false,
        @SerializedName("buttonActionText")
        val actionButtonText: String? = null,
        @SerializedName("buttonActionType")
        val actionButtonType: InfoModalActionButtonType? = null,
        @SerializedName("buttonText")
        val dismissButtonText: String? = null
    )
}
