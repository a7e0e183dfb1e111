/*
 * Serializable, mutable holder for an image URL used by the XML adapter.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class RssImage(
        var url: String = ""
): Serializable
