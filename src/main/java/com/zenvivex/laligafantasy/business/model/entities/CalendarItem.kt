/*
 * Models one calendar row that Gson reads from JSON (date, teams, state and scores), and the title
 * constructor reuses it as a section header. List code copies rows with getCopy and diffs them
 * with compareIdTo for identity and compareContentsTo for content. isTitle sits outside the
 * primary constructor, so only getCopy carries it across.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

data class CalendarItem(
    @SerializedName("id")
    var id: String?,
    @SerializedName("date")
    val matchDate: String?,
    @SerializedName("time")
    val matchTime: String?,
    @SerializedName("local")
    val local: TeamMaster?,
    @SerializedName("visitor")
    val visitor: TeamMaster?,
    @SerializedName("matchState")
    val matchState: Int?,
    @SerializedName("localScore")
    val localScore: Int?,
    @SerializedName("visitorScore")
    val visitorScore: Int?,
    @SerializedName("featured")
    private val featured: Boolean?
) : RecyclerViewable<CalendarItem> {

    /**
     * Only the title constructor and getCopy set this. As a body property it is left out of the
     * data-class equals and copy.
     */
    var isTitle = false

    /**
     * Builds a header row: the title text goes into matchDate and every other field is null, so
     * compareIdTo sees a null id.
     */
    constructor(title: String) : this(
        null,
        title,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    ) {
        isTitle = true
    }

    /**
     * Always holds two entries, local then visitor, and each is null when that team or its id is
     * missing.
     */
    val participatingClubsIds: List<String?>
        get() = listOf(local?.id, visitor?.id)

    override fun getCopy(): CalendarItem {
            val item = CalendarItem(
                id,
                matchDate,
                matchTime,
                local,
                visitor,
                matchState,
                localScore,
                visitorScore,
                featured
            )
            item.isTitle = isTitle
            return item
        }

    /**
     * Compares the nine constructor fields one by one, and isTitle is not among them.
     */
    override fun compareContentsTo(other: CalendarItem): Boolean = with(ContentComparator) {
        areEqual(id, other.id) &&
                areEqual(matchDate, other.matchDate) &&
                areEqual(matchTime, other.matchTime) &&
                areEqual(local, other.local) &&
                areEqual(visitor, other.visitor) &&
                areEqual(matchState, other.matchState) &&
                areEqual(localScore, other.localScore) &&
                areEqual(visitorScore, other.visitorScore) &&
                areEqual(featured, other.featured)
    }

    override fun compareIdTo(other: CalendarItem): Boolean =
        ContentComparator.areEqual(id, other.id)

}
