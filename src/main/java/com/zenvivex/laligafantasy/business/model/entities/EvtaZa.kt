/*
 * Holds one consent entry that Gson reads through the SerializedName keys. It implements
 * RecyclerViewable so list code can match items by id, compare their contents and take copies.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import qo.e_2

data class EvtaZa(
        @SerializedName("IdConsent") val id: String? = null,
        @SerializedName("ConsentArea") val name: String? = null,
        @SerializedName("ConsentGroup") val group: String? = null,
        @SerializedName("ClientGroupId") val clientGroupId: String? = null,
        @SerializedName("Title") var text: String? = null,
        @SerializedName("LastModificationDate") private val lastModificationDate: String? = null,
        @SerializedName("CreationDate") private val creationDate: String? = null,
        @SerializedName("Consent") var isChecked: Boolean = false,
        @SerializedName("Mandatory") var isMandatory: Boolean = false

) : RecyclerViewable<EvtaZa> {

    /**
     * Returns true only when all nine field pairs pass e_2.a.b, including the two private dates,
     * and && stops at the first pair that fails.
     */
    override fun compareContentsTo(other: EvtaZa): Boolean = e_2.a.run {
        b(id, other.id) && b(name, other.name) && b(group, other.group) && b(clientGroupId, other.clientGroupId) && b(text, other.text) &&
                b(lastModificationDate, other.lastModificationDate) && b(creationDate, other.creationDate) && b(isChecked, other.isChecked) && b(isMandatory, other.isMandatory)
    }

    override fun compareIdTo(other: EvtaZa): Boolean = e_2.a.b(id, other.id)

    /**
     * The data class copy is enough here because every field is a String or a Boolean.
     */
    override fun getCopy(): EvtaZa = copy()

}
