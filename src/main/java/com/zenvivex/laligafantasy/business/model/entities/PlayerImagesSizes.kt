/*
 * Holds the 256x256 image URL, mapped from a JSON key that cannot be a Kotlin identifier.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class PlayerImagesSizes(
    @SerializedName("256x256")
    val image256x256: String?
) : RecyclerViewable<PlayerImagesSizes>, Serializable {

    override fun compareIdTo(other: PlayerImagesSizes): Boolean {
        return false
    }

    /**
     * Content equality rests only on this single URL.
     */
    override fun compareContentsTo(other: PlayerImagesSizes): Boolean {
        return ContentComparator.areEqual(image256x256, other.image256x256)
    }

    /**
     * The copy shares the URL string, which is harmless because strings are immutable.
     */
    override fun getCopy(): PlayerImagesSizes {
        return this.copy()
    }
}
