package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

/**
 * The category of a feed item: the text content of its category element.
 */
data class RssCategory(
        var text: String = ""
): Serializable
