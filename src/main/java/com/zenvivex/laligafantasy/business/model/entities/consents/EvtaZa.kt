/*
 * Models one consent entry that Gson maps from capitalized JSON keys, and serves it both as a
 * UserConsent and as a RecyclerViewable item. The JSON "Consent" flag is stored in isChecked,
 * which isGranted reads and changeStatus writes, so a toggle made through UserConsent changes what
 * compareContentsTo sees. compareIdTo matches items by id alone, while compareContentsTo checks
 * all nine constructor properties, including the two private date strings.
 */
package com.zenvivex.laligafantasy.business.model.entities.consents

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator.areEqual

data class EvtaZa(
    @SerializedName("IdConsent")
    override val id: String,
    @SerializedName("ConsentArea")
    val name: String? = null,
    @SerializedName("ConsentGroup")
    val group: String? = null,
    @SerializedName("ClientGroupId")
    val clientGroupId: String? = null,
    @SerializedName("Title")
    var text: String? = null,
    @SerializedName("LastModificationDate")
    private val lastModificationDate: String? = null,
    @SerializedName("CreationDate")
    private val creationDate: String? = null,
    @SerializedName("Consent")
    var isChecked: Boolean = false,
    @SerializedName("Mandatory")
    override var isMandatory: Boolean = false
) : UserConsent, RecyclerViewable<EvtaZa> {
    // The granted state is the "Consent" flag.
    override val isGranted: Boolean
        get() = isChecked

    fun evtaZaId() = id

    fun isEvtaZaMandatory() = isMandatory

    override fun compareContentsTo(other: EvtaZa): Boolean {
        return areEqual(id, other.id) &&
                areEqual(name, other.name) &&
                areEqual(group, other.group) &&
                areEqual(clientGroupId, other.clientGroupId) &&
                areEqual(text, other.text) &&
                areEqual(lastModificationDate, other.lastModificationDate) &&
                areEqual(creationDate, other.creationDate) &&
                areEqual(isChecked, other.isChecked) &&
                areEqual(isMandatory, other.isMandatory)
    }

    override fun compareIdTo(other: EvtaZa): Boolean {
        return areEqual(id, other.id)
    }

    /**
     * The data-class copy is shallow, but every property is a String, a nullable String or a
     * Boolean, so the copy holds no mutable object in common with the original.
     */
    override fun getCopy(): EvtaZa =
        copy()

    override fun changeStatus(isGranted: Boolean) {
        this.isChecked = isGranted
    }
}
