/*
 * Models a manager decoded by Gson and implements RecyclerViewable: compareIdTo matches on id
 * alone, while compareContentsTo also requires name and avatar to match.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable
import app.util.ContentComparator

data class Manager(
    @SerializedName("id") val id: String?,
    @SerializedName("managerName") val name: String?,
    @SerializedName("avatar") val avatar: String?
) : RecyclerViewable<Manager>, Serializable {

    override fun compareContentsTo(other: Manager): Boolean =
        ContentComparator.areEqual(id, other.id) &&
            ContentComparator.areEqual(name, other.name) &&
            ContentComparator.areEqual(avatar, other.avatar)

    override fun compareIdTo(other: Manager): Boolean = ContentComparator.areEqual(id, other.id)

    /**
     * Data-class copy is shallow, yet all fields are immutable strings, so it shares nothing
     * mutable.
     */
    override fun getCopy(): Manager = copy()
}
