/*
 * Describes one league setting read from JSON through Gson, with a switch value, optional nested
 * sub-options and an icon, plus two UI flags that are not in the JSON. List code can match items
 * by key through compareIdTo, detect changes with compareContentsTo and take a snapshot with
 * getCopy.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class LeagueConfigurationOption(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("value") var value: Boolean,
    @SerializedName("subConfiguration") val subConfiguration: List<LeagueSubConfigurationOption>? = null,
    @SerializedName("icon") val icon: String?
) : RecyclerViewable<LeagueConfigurationOption> {

    /**
     * These flags sit outside the constructor, so the data class equals, hashCode and copy leave
     * them out.
     */
    var isShowingExpandableContent = false
    var isEditable = true

    override fun compareContentsTo(other: LeagueConfigurationOption): Boolean {
        return ContentComparator.areEqual(key, other.key)
                && ContentComparator.areEqual(title, other.title)
                && ContentComparator.areEqual(description, other.description)
                && ContentComparator.areEqual(value, other.value)
                && ContentComparator.areListContentsEqual(subConfiguration, other.subConfiguration)
                && ContentComparator.areEqual(isEditable, other.isEditable)
                && ContentComparator.areEqual(isShowingExpandableContent, other.isShowingExpandableContent)
                && ContentComparator.areEqual(icon, other.icon)
    }

    override fun compareIdTo(other: LeagueConfigurationOption): Boolean {
        return ContentComparator.areEqual(key, other.key)
    }

    override fun getCopy(): LeagueConfigurationOption {
        // copy() resets both body flags to their defaults, false and true, so they are set again
        // from this instance; the subConfiguration list is shared with the original.
        return this.copy().apply {
            isEditable = this@LeagueConfigurationOption.isEditable
            isShowingExpandableContent = this@LeagueConfigurationOption.isShowingExpandableContent
        }
    }
}
