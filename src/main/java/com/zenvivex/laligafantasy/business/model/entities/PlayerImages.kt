/*
 * Wraps a player's transparent image sizes so they can be compared, copied and serialized.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class PlayerImages(
    @SerializedName("transparent")
    val transparent: PlayerImagesSizes?
) : RecyclerViewable<PlayerImages>, Serializable {

    override fun compareIdTo(other: PlayerImages): Boolean {
        return false
    }

    /**
     * Content equality rests only on the nested transparent sizes object.
     */
    override fun compareContentsTo(other: PlayerImages): Boolean {
        return ContentComparator.areContentsEqual(transparent, other.transparent)
    }

    /**
     * The data class copy is shallow, so both objects share the same PlayerImagesSizes instance.
     */
    override fun getCopy(): PlayerImages {
        return this.copy()
    }
}
