/*
 * Holds a consent entry with an optional CheckText and orders entries by id through Comparable.
 * isChecked has no SerializedName key, so Gson matches it by its field name.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import qo.e_2

class FantasyConsent (
        @SerializedName("id") val id: Int?,
        @SerializedName("mandatory") val isMandatory: Boolean = false,
        @SerializedName("text") val text: CheckText?,
        var isChecked: Boolean = false

) : RecyclerViewable<FantasyConsent>, Comparable<FantasyConsent> {

    override fun compareContentsTo(other: FantasyConsent): Boolean = e_2.a.run {
        // Unlike the other fields, text is compared with e_2.a.a.
        b(id, other.id) && b(isMandatory, other.isMandatory) && a(text, other.text) && b(isChecked, other.isChecked)
    }

    override fun compareIdTo(other: FantasyConsent): Boolean = e_2.a.b(id, other.id)

    /**
     * This is not a data class, so the copy is built by hand, and copy() is also called on text.
     */
    override fun getCopy(): FantasyConsent = FantasyConsent(id = id,
            isMandatory = isMandatory,
            text = text?.copy(),
            isChecked = isChecked)

    override fun compareTo(other: FantasyConsent): Int = e_2.a.d(id, other.id)

}
