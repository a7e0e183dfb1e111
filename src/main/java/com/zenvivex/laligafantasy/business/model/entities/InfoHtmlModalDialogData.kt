/*
 * Gson-mapped model of a named, switchable modal whose value holds per-language titles and
 * footers, a logo and language-tagged content sections.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor Gson can use; absent
 * fields keep these defaults, but explicit JSON nulls still land, even in the lists.
 */
data class InfoHtmlModalDialogData(
    @SerializedName("value")
    var value: InfoHtmlModalValue? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("active")
    var active: Boolean? = null
) {
    data class InfoHtmlModalValue(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("type")
        var type: Int? = null,
        @SerializedName("title")
        var title: ArrayList<InfoHtmlModalTitle> = arrayListOf(),
        @SerializedName("footer")
        var footer: ArrayList<InfoHtmlModalFooter> = arrayListOf(),
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("data")
        var data: ArrayList<InfoHtmlModalData> = arrayListOf()
    )

    /**
     * Same lang/text shape as the footer; nothing enforces one entry per lang, so duplicates or a
     * missing language can occur.
     */
    data class InfoHtmlModalTitle(
        @SerializedName("lang")
        var lang: String? = null,
        @SerializedName("text")
        var text: String? = null
    )

    data class InfoHtmlModalFooter(
        @SerializedName("lang")
        var lang: String? = null,
        @SerializedName("text")
        var text: String? = null
    )

    /**
     * Each section carries its own lang, so one data list may mix languages.
     */
    data class InfoHtmlModalData(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("body")
        var body: String? = null,
        @SerializedName("shouldBeConcealable")
        var shouldBeConcealable: Boolean? = null,
        @SerializedName("lang")
        var lang: String? = null,
        @SerializedName("buttonText")
        var buttonText: String? = null,
        @SerializedName("buttonAction")
        var buttonAction: Boolean? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("keyId")
        var keyId: Int? = null
    )
}
