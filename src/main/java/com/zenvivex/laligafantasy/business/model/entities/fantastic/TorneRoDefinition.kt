/*
 * Describes a fantasy tournament: its type, name, clubs, matchdays, assets and dates, all parsed
 * by Gson from the JSON keys shown. TorneRo reads type and name from it. Identity for list diffing
 * rests on leagueDefinitionId alone, while compareContentsTo checks every field. getMatchFixture
 * derives a matchday number from the first matchDays entry.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

open class TorneRoDefinition(
    @SerializedName("id")
    val leagueDefinitionId : Int?= null,
    @SerializedName("type")
    val type: FantasticGameTypes?= null,
    @SerializedName("name")
    val name : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("clubs")
    val clubs : List<Int>? = null,
    @SerializedName("matchdays")
    val matchDays : List<String>? = null,
    @SerializedName("assets")
    val assets : TorneRoDefinitionAssets? = null,
    @SerializedName("regionId")
    val regionId : Int? = null,
    @SerializedName("seasonId")
    val seasonId : Int? = null,
    @SerializedName("startsOn")
    val startsOn : String? = null,
    @SerializedName("endsOn")
    val endsOn : String? = null,
    @SerializedName("createdAt")
    val createdAt : String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : RecyclerViewable<TorneRoDefinition> {

    /**
     * Splits the first matchDays entry on "-", parses every part as an Int and returns the second
     * part. For example, "3-7" gives 7 and "3-7-9" gives 7. A null or empty list gives 0. Any
     * parse failure, such as "x-7", gives 0, and an entry with no "-" makes get(1) throw, which is
     * caught and also gives 0.
     */
    fun getMatchFixture(): Int {
        return try{
            matchDays?.firstOrNull()?.split("-")?.map{it.toInt()}?.get(1) ?: 0
        } catch (e: java.lang.Exception) {
            0
        }
    }

    /**
     * Shares the same clubs, matchDays and assets references with the original instead of copying
     * them.
     */
    override fun getCopy() = TorneRoDefinition(
        leagueDefinitionId, type, name, description, clubs, matchDays, assets, regionId, seasonId, startsOn, endsOn, createdAt, updatedAt
    )

    override fun compareIdTo(other: TorneRoDefinition): Boolean {
        // Two definitions count as the same item when their leagueDefinitionId values match,
        // whatever their other fields.
        return ContentComparator.areEqual(this.leagueDefinitionId, other.leagueDefinitionId)
    }

    /**
     * All thirteen fields are compared, and evaluation stops at the first mismatch.
     */
    override fun compareContentsTo(other: TorneRoDefinition) =
        ContentComparator.areEqual(this.leagueDefinitionId, other.leagueDefinitionId)
                && ContentComparator.areEqual(this.type, other.type)
                && ContentComparator.areEqual(this.name, other.name)
                && ContentComparator.areEqual(this.description, other.description)
                && ContentComparator.areEqual(this.clubs, other.clubs)
                && ContentComparator.areEqual(this.matchDays, other.matchDays)
                && ContentComparator.areEqual(this.assets, other.assets)
                && ContentComparator.areEqual(this.regionId, other.regionId)
                && ContentComparator.areEqual(this.seasonId, other.seasonId)
                && ContentComparator.areEqual(this.startsOn, other.startsOn)
                && ContentComparator.areEqual(this.endsOn, other.endsOn)
                && ContentComparator.areEqual(this.createdAt, other.createdAt)
                && ContentComparator.areEqual(this.updatedAt, other.updatedAt)
}
