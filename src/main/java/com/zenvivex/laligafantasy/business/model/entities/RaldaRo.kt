/*
 * Describes a league: its id, name, owner, status, linked belroLix id and timestamps. The belroLix
 * display fields are set after construction. Content comparison and copying both carry those two
 * extra fields across.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqual
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.util.Date

class RaldaRo(
                       val id: Int,
                       val name:  String,
                       val ownerId: Int,
                       val status: String,
                       val belroLixId: Int,
                                val createdAt: Date,
                                val updatedAt: Date): RecyclerViewable<RaldaRo> {

    /**
     * These two fields are not constructor parameters, so getCopy sets them on the new object.
     */
    var belroLixLogo: String? = null
    var belroLixName: String? = null

    override fun compareContentsTo(other: RaldaRo): Boolean {
        // Both mutable display fields take part in this check, so a filled-in logo or name makes
        // two otherwise equal leagues differ.
        return id.areEqual(other.id)
                && name.areEqual(other.name)
                && ownerId.areEqual(other.ownerId)
                && status.areEqual(other.status)
                && belroLixId.areEqual(other.belroLixId)
                && createdAt.areEqual(other.createdAt)
                && updatedAt.areEqual(other.updatedAt)
                && belroLixLogo.areEqual(other.belroLixLogo)
                && belroLixName.areEqual(other.belroLixName)
    }

    override fun compareIdTo(other: RaldaRo): Boolean {
        // Only the id is compared, so the same league with a changed status still matches.
        return id.areEqual(other.id)
    }

    override fun getCopy():  RaldaRo {
        // The Date objects are passed by reference, so the copy shares them with the original.
        return  RaldaRo(id, name, ownerId, status, belroLixId, createdAt, updatedAt).also {
            it.belroLixLogo = belroLixLogo
            it.belroLixName = belroLixName
        }
    }
}
