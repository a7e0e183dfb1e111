/*
 * Localized header and body for a carousel card, parsed by Gson. For RecyclerViewable diffing,
 * lang acts as its identity and header and body as its content.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

class CarouselItemText(
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("body")
    val body: String?
) : RecyclerViewable<CarouselItemText> {
    override fun compareIdTo(other: CarouselItemText): Boolean =
        ContentComparator.areEqual(this.lang, other.lang)

    override fun compareContentsTo(other: CarouselItemText): Boolean {
        return ContentComparator.areEqual(this.header, other.header) &&
                ContentComparator.areEqual(this.body, other.body)
    }

    /**
     * Returns a new instance with the same values; as a plain class without equals, the copy is
     * not == to the original.
     */
    override fun getCopy(): CarouselItemText {
        return CarouselItemText(
            lang = this.lang,
            header = this.header,
            body = this.body
        )
    }
}
