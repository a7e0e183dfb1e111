/*
 * One parsed feed entry, where every field is required except category, which may be null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class RssFeedItem(
        val title: String,
        val publicationDate: String,
        val urlLink: String,
        val imageUrl: RssImage,
        val description: String,
        val category: RssCategory?
) : Serializable
