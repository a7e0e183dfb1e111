/*
 * Models the reported side of a report: an id plus a manager. It is compared by id for identity
 * and by id and manager contents for changes.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable
import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual

data class Reported(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("manager")
    var manager: Manager? = null
) : RecyclerViewable<Reported>, Serializable {
    override fun compareContentsTo(
        other: Reported
    ): Boolean {

        return areEqual(
            id,
            other.id
        ) && areContentsEqual(
            manager,
            other.manager
        )
    }

    override fun compareIdTo(
        other: Reported
    ): Boolean {
        return areEqual(
            id,
            other.id
        )
    }

    /**
     * The manager is copied too, so the copy holds the result of manager.copy() instead of the
     * original manager.
     */
    override fun getCopy() = copy(
        manager = manager?.copy()
    )
}
