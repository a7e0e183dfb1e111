/*
 * Describes a selectable country that Gson parses from capitalised JSON keys, with a default for
 * every field. It supports copying, identity checks by country code and sorting by name for list
 * display.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable
import app.util.ContentComparator

class Country(
    selected: Boolean = false,
    @SerializedName("Language")
    val language: String? = "",
    @SerializedName("CountryCode")
    val countryCode: String? = "",
    @SerializedName("Description")
    val name: String? = "",
    @SerializedName("Alias")
    val alias: List<String>? = emptyList(),
    @SerializedName("Prefix")
    val prefix: String? = ""
) : RecyclerViewableSelectable<Country>(selected), Comparable<Country> {

    /**
     * The arguments follow the constructor order, where the selection flag comes first.
     */
    override fun getCopy(): Country =
        Country(isSelected, language, countryCode, name, alias, prefix)

    /**
     * Alias and prefix are not compared, so a change to either one alone does not count as a
     * content change.
     */
    override fun compareContentsTo(other: Country): Boolean = ContentComparator.run {
        areEqual(language, other.language) &&
                areEqual(countryCode, other.countryCode) &&
                areEqual(name, other.name) &&
                areEqual(isSelected, other.isSelected)
    }

    /**
     * Identity is the country code, so two entries that share a code but differ in name count as
     * the same item.
     */
    override fun compareIdTo(other: Country): Boolean =
        ContentComparator.areEqual(countryCode, other.countryCode)

    override fun compareTo(other: Country): Int {
        return ContentComparator.compareStrings(name, other.name)
    }
}
