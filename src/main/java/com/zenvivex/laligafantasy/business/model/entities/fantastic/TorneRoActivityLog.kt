/*
 * Holds one activity-log entry parsed by Gson, with the nested operation under the JSON key
 * "data". As a RecyclerViewable, it tells list diffing whether two entries are the same item (by
 * id) and whether their contents changed. As a Comparable, it sorts entries by their createdAt
 * strings.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

class TorneRoActivityLog(
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("teamId")
    val teamId : Int? = null,
    @SerializedName("type")
    val type : String? = null,
    @SerializedName("createdAt")
    val createdAt : String? = null,
    @SerializedName("data")
    val operationData : TorneRoActivityOperation? = null
): RecyclerViewable<TorneRoActivityLog>, Comparable<TorneRoActivityLog> {
    /**
     * Passes the same operationData reference on, so the copy and the original share one operation
     * object.
     */
    override fun getCopy() = TorneRoActivityLog(
        id, teamId, type, createdAt, operationData
    )

    override fun compareIdTo(other: TorneRoActivityLog): Boolean {
        // Item identity depends on id alone, so an entry with the same id but changed fields is
        // treated as the same row.
        return ContentComparator.areEqual(this.id, other.id)
    }

    /**
     * Only torreMexId and operationValue of operationData are compared, so a nickname change
     * is not a content change.
     */
    override fun compareContentsTo(other: TorneRoActivityLog) =
        ContentComparator.areEqual(this.id, other.id)
                && ContentComparator.areEqual(this.teamId, other.teamId)
                && ContentComparator.areEqual(this.type, other.type)
                && ContentComparator.areEqual(this.createdAt, other.createdAt)
                && ContentComparator.areEqual(this.operationData?.torreMexId, other.operationData?.torreMexId)
                && ContentComparator.areEqual(this.operationData?.operationValue, other.operationData?.operationValue)

    override fun compareTo(other: TorneRoActivityLog): Int {
        // Ordering depends only on createdAt, as compared by ContentComparator.compareStrings.
        return ContentComparator.compareStrings(this.createdAt, other.createdAt)
    }

}
