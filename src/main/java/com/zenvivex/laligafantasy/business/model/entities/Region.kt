/*
 * Models a region from the remote API as a selectable list item, filled by Gson through the
 * SerializedName keys. The selection flag goes to the RecyclerViewableSelectable base through the
 * constructor. compareIdTo matches two regions by id alone, and compareContentsTo then checks
 * every field, selection included, to tell whether a matched region changed. compareTo orders
 * regions by name, and getCopy builds a new Region carrying the current selection state.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable
import com.zenvivex.laligafantasy.data_source.remote.requests.CountryCode
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.areListContentsEqual
import app.util.ContentComparator.compareStrings

class Region(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("global")
    val isGlobal: Boolean?,
    @SerializedName("countries")
    var countries: List<CountryCode>?,
    @SerializedName("assets")
    val regionAssets: RegionAssets?,
    @SerializedName("leagueTypes")
    val leagueTypes: List<BelroLix>?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    isSelected: Boolean
) : RecyclerViewableSelectable<Region>(isSelected), Comparable<Region> {
    /**
     * Recomputed on each read: null countries give an empty list, and entries whose countryCode is
     * null are dropped, so codes "ES" and null yield ["ES"].
     */
    val countryCodesList: List<String>
        get() {
            return countries?.mapNotNull {
                it.countryCode
            } ?: emptyList()
        }

    override fun compareContentsTo(
        other: Region
    ): Boolean {
        // leagueTypes goes through areListContentsEqual while countries uses plain areEqual;
        // isSelected is included, so toggling selection counts as a content change.
        return areEqual(
            id,
            other.id
        ) && areEqual(
            name,
            other.name
        ) && areEqual(
            isGlobal,
            other.isGlobal
        ) && areEqual(
            regionAssets,
            other.regionAssets
        ) && areListContentsEqual(
            leagueTypes,
            other.leagueTypes
        ) && areEqual(
            countries,
            other.countries
        ) && areEqual(
            createdAt,
            other.createdAt
        ) && areEqual(
            updatedAt,
            other.updatedAt
        ) && areEqual(
            isSelected,
            other.isSelected
        )
    }

    override fun compareIdTo(other: Region): Boolean {
        return areEqual(
            id,
            other.id
        )
    }

    /**
     * Ordering rests wholly on compareStrings over the two names, so regions with equal names
     * compare as equal whatever their ids.
     */
    override fun compareTo(
        other: Region
    ) = compareStrings(
        name,
        other.name
    )

    /**
     * The countries, leagueTypes and regionAssets references are passed through as they are, so
     * the copy shares those objects with this region.
     */
    override fun getCopy(): Region {
        return Region(
            id,
            name,
            isGlobal,
            countries,
            regionAssets,
            leagueTypes,
            createdAt,
            updatedAt,
            isSelected
        )
    }
}
