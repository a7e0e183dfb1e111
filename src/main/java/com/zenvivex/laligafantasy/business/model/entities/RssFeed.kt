/*
 * Serializable root of a parsed feed, holding the version string and its single channel.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class RssFeed(val version: String, val channel: RssChannel) : Serializable {

    override fun toString(): String {
        return "RSS{" +
                "version='" + version + '\'' +
                ", channel=" + channel +
                '}'
    }
}
