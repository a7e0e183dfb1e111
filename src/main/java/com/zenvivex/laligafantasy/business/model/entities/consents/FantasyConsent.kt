/*
 * Models a consent read from lowercase JSON keys, with its text held as a CheckText. isChecked has
 * no serialized name, so Gson binds it under its own field name. As with the other consent class,
 * isGranted reads isChecked and changeStatus writes it, while compareIdTo matches by id only.
 */
package com.zenvivex.laligafantasy.business.model.entities.consents

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.CheckText
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual

data class FantasyConsent(
    @SerializedName("id")
    override val id: String,
    @SerializedName("mandatory")
    override val isMandatory: Boolean = false,
    @SerializedName("text")
    val text: CheckText?,
    var isChecked: Boolean = false
) : UserConsent, RecyclerViewable<FantasyConsent> {
    override val isGranted: Boolean
        get() = isChecked

    fun fantasyConsentId() = id

    fun isFantasyConsentMandatory() = isMandatory

    override fun compareContentsTo(other: FantasyConsent): Boolean {
        return areEqual(id, other.id) &&
                areEqual(isMandatory, other.isMandatory) &&
                areContentsEqual(text, other.text) &&
                areEqual(isChecked, other.isChecked)
    }

    override fun compareIdTo(other: FantasyConsent): Boolean {
        return areEqual(id, other.id)
    }

    /**
     * Copies the text through CheckText.copy() instead of using this data class's copy(), which
     * would leave the original and the copy sharing one CheckText instance.
     */
    override fun getCopy(): FantasyConsent =
        FantasyConsent(
            this.id,
            this.isMandatory,
            this.text?.copy(),
            this.isChecked
        )

    override fun changeStatus(isGranted: Boolean) {
        this.isChecked = isGranted
    }
}
