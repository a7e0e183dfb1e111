/*
 * Gson-mapped pair of nullable strings that a list layer can diff: the id alone decides whether
 * two entries are the same item, both fields decide whether it changed, and getCopy returns a
 * data-class copy.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class FantasticFenveRelUserAction(
        @SerializedName("userActionId")
        val userActionId: String? = null,//: string;
        @SerializedName("userActionData")
        val userActionData: String? = null//: string;
) : RecyclerViewable<FantasticFenveRelUserAction> {

    /**
     * Both fields must match, so a change in userActionData alone marks changed contents of the
     * same item.
     */
    override fun compareContentsTo(other: FantasticFenveRelUserAction): Boolean {
        return ContentComparator.areEqual(userActionId, other.userActionId)
                && ContentComparator.areEqual(userActionData, other.userActionData)
    }

    override fun compareIdTo(other: FantasticFenveRelUserAction): Boolean {
        return ContentComparator.areEqual(userActionId, other.userActionId)
    }

    override fun getCopy(): FantasticFenveRelUserAction {
        return copy()
    }
}
