/*
 * Applicant record read from JSON, holding an id and a manager. List code can match it by id,
 * compare its contents, or take a copy through getCopy.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class Applicant(
    @SerializedName("id") var id: String?,
    @SerializedName("manager") var manager: Manager?,
) : RecyclerViewable<Applicant>, Serializable {

    /**
     * The id is checked with areEqual, while the manager is checked with areContentsEqual.
     */
    override fun compareContentsTo(other: Applicant) =
        ContentComparator.areEqual(id, other.id)
                && ContentComparator.areContentsEqual(manager, other.manager)

    override fun compareIdTo(other: Applicant) = ContentComparator.areEqual(id, other.id)

    /**
     * Calls copy on the manager as well, so the copy does not just reuse the manager reference.
     */
    override fun getCopy(): Applicant =
        copy(id, manager?.copy())
}
