/*
 * Describes one nested option under a league setting, identified by key, with an untyped value and
 * an editable flag that starts false.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class LeagueSubConfigurationOption(
    val key: String,
    val title: String,
    val description: String,
    var value: Any,
    var isEditable: Boolean = false
) : RecyclerViewable<LeagueSubConfigurationOption> {

    override fun compareContentsTo(other: LeagueSubConfigurationOption): Boolean {
        return ContentComparator.areEqual(key, other.key)
                && ContentComparator.areEqual(title, other.title)
                && ContentComparator.areEqual(description, other.description)
                && ContentComparator.areEqual(value, other.value)
                && ContentComparator.areEqual(isEditable, other.isEditable)
    }

    override fun compareIdTo(other: LeagueSubConfigurationOption): Boolean {
        return ContentComparator.areEqual(key, other.key)
    }

    override fun getCopy(): LeagueSubConfigurationOption {
        // isEditable is a constructor property, so copy() keeps it; value is the same object in
        // both instances.
        return this.copy()
    }
}
