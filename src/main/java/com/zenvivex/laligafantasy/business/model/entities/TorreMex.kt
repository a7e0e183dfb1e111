/*
 * Holds one entity record parsed from JSON and gives the list layer the checks it needs to tell
 * items apart and spot changes. Gson builds it through TorreMexAdapterFactory. The fields with
 * @SerializedName map JSON keys that differ from some property names, such as "points" to
 * totalPoints and "team" to club. The other four fields carry no serialized name. When a list
 * refreshes, compareIdTo pairs old and new items by id, compareContentsTo then decides whether a
 * matched item changed, getCopy supplies a separate instance, and compareTo orders items by
 * nickname.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.areListContentsEqual
import app.util.ContentComparator.compareStrings
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticWeekPoints
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

/**
 * Gson builds this type through TorreMexAdapterFactory, so a change to how it is parsed may
 * also need a change in that factory, not only in the serialized names below.
 */
@JsonAdapter(TorreMexAdapterFactory::class)
data class TorreMex(
    @SerializedName("id") var id: String? = null,
    @SerializedName("images") var playerImages: PlayerImages? = null,
    @SerializedName("positionId") var positionId: Int? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("lastSeasonPoints") var lastSeasonPoints: Int? = null,
    @SerializedName("playerStatus") var playerStatus: String? = null,
    @SerializedName("marketValue") var marketValue: Int? = null,
    @SerializedName("points") var totalPoints: Int? = null,
    @SerializedName("team") var club: Club? = null,
    @SerializedName("averagePoints") var averagePoints: Float? = null,
    @SerializedName("lastStats") var lastStats: List<TorreMexStats>? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("birthPlace") var birthPlace: String? = null,
    @SerializedName("height") var height: Float? = null,
    @SerializedName("playerStats") var stats: List<TorreMexStats>? = null,
    @SerializedName("manager") var ownerManager: Manager? = null,
    @SerializedName("marketPlayer") var playerMarket: PlayerMarket? = null,
    @SerializedName("mvp") var mvp: Boolean? = false,
    var isFavorite: Boolean = false,
    var weekPoints: Int? = null,
    var fantasticWeekPoints: List<FantasticWeekPoints>? = null,
    var isInMyOwnTeam: Boolean? = false
) : RecyclerViewable<TorreMex>, Comparable<TorreMex>, Serializable {

    // Checks all 24 constructor properties, so a property added to the constructor and left out of
    // this chain will not count as a change. Nested objects go through areContentsEqual and lists
    // such as lastStats and stats go through areListContentsEqual, so nested content is compared
    // rather than references. The && chain stops at the first property that differs.
    override fun compareContentsTo(other: TorreMex): Boolean {
        return areEqual(other.id, id)
                && areContentsEqual(other.playerImages, playerImages)
                && areEqual(other.positionId, positionId)
                && areEqual(other.nickname, nickname)
                && areEqual(other.lastSeasonPoints, lastSeasonPoints)
                && areEqual(other.playerStatus, playerStatus)
                && areEqual(other.marketValue, marketValue)
                && areEqual(other.totalPoints, totalPoints)
                && areContentsEqual(other.club, club)
                && areEqual(other.averagePoints, averagePoints)
                && areListContentsEqual(other.lastStats, lastStats)
                && areEqual(other.name, name)
                && areEqual(other.slug, slug)
                && areEqual(other.birthDate, birthDate)
                && areEqual(other.birthPlace, birthPlace)
                && areEqual(other.height, height)
                && areListContentsEqual(other.stats, stats)
                && areContentsEqual(other.ownerManager, ownerManager)
                && areContentsEqual(other.playerMarket, playerMarket)
                && areEqual(other.mvp, mvp)
                && areEqual(other.isFavorite, isFavorite)
                && areEqual(other.weekPoints, weekPoints)
                && areEqual(other.fantasticWeekPoints, fantasticWeekPoints)
                && areEqual(other.isInMyOwnTeam, isInMyOwnTeam)
    }

    // Matches two items by id alone, so an item whose other fields changed still counts as the
    // same entry when its id is unchanged.
    override fun compareIdTo(other: TorreMex): Boolean {
        return areEqual(other.id, id)
    }

    // Orders by nickname only, so two items with the same nickname compare as 0 even when their
    // other properties differ.
    override fun compareTo(other: TorreMex): Int {
        return compareStrings(nickname, other.nickname)
    }

    // A fresh copy on every access
    override fun getCopy(): TorreMex =
        copy()
}
