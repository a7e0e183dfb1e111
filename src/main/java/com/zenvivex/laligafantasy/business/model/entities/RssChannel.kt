/*
 * Serializable holder for the ordered list of feed items that are parsed from a channel element.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class RssChannel(
        val itemList: List<RssFeedItem>
) : Serializable
