/*
 * Gson-mapped list item with an id, league id, title, message, publication date and comment
 * details. It implements the RecyclerViewable identity and content checks, orders items by
 * publication date, and produces copies field by field.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

/**
 * Every constructor parameter is nullable with a null default, so any JSON key that is absent
 * stays null.
 */
class SelnoRoLog(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("leagueId")
    val leagueId: Int? = null,
    @SerializedName("belroLix")
    val belroLix: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("publicationDate")
    val publicationDate: String? = null,
    @SerializedName("isComentable")
    val isComentable: Boolean? = null,
    @SerializedName("numberOfComments")
    val numberOfComments: Int? = null
) : RecyclerViewable<SelnoRoLog>, Comparable<SelnoRoLog> {

    override fun compareIdTo(other: SelnoRoLog): Boolean {
        return ContentComparator.areEqual(this.id, other.id)
    }

    /**
     * Every field takes part, so a change in any of them, such as numberOfComments, marks the
     * item's content as changed.
     */
    override fun compareContentsTo(other: SelnoRoLog): Boolean {
        return ContentComparator.areEqual(this.id, other.id)
                && ContentComparator.areEqual(this.leagueId, other.leagueId)
                && ContentComparator.areEqual(this.belroLix, other.belroLix)
                && ContentComparator.areEqual(this.title, other.title)
                && ContentComparator.areEqual(this.message, other.message)
                && ContentComparator.areEqual(this.publicationDate, other.publicationDate)
                && ContentComparator.areEqual(this.isComentable, other.isComentable)
                && ContentComparator.areEqual(this.numberOfComments, other.numberOfComments)
    }

    /**
     * Compares the raw publicationDate strings through ContentComparator.compareStrings rather
     * than parsed dates. This ordering is separate from compareContentsTo, so two items with the
     * same date can still differ in content.
     */
    override fun compareTo(other: SelnoRoLog): Int {
        return ContentComparator.compareStrings(this.publicationDate, other.publicationDate)
    }

    /**
     * Builds a new instance from the same values. Every field is a val of type String, Int or
     * Boolean, so the copy and the original share no mutable state.
     */
    override fun getCopy(): SelnoRoLog =
        SelnoRoLog(
            this.id,
            this.leagueId,
            this.belroLix,
            this.title,
            this.message,
            this.publicationDate,
            this.isComentable,
            this.numberOfComments
        )
}
