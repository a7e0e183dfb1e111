/*
 * Gson-mapped pair of image and link strings that list code can compare and copy through
 * RecyclerViewable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

import app.util.ContentComparator

data class Snood (
    @SerializedName("img")
    val image :String,
    @SerializedName("url")
    val url: String
) : RecyclerViewable<Snood> {

    /**
     * Returns true for any other Snood, so identity never separates two instances; only content
     * comparison can tell them apart.
     */
    override fun compareIdTo(other: Snood) : Boolean {
        return true
    }

    /**
     * Two Snoods match only when both the image and url strings are equal.
     */
    override fun compareContentsTo(other: Snood) : Boolean {
        return ContentComparator.areEqual(image, other.image)
                && ContentComparator.areEqual(url, other.url)
    }

    /**
     * Calling the data-class copy() with no arguments returns a new instance holding the same
     * field values.
     */
    override fun getCopy(): Snood {
        return copy()
    }
}
