/*
 * Immutable record for one stored in-app message, holding its type, trigger, texts, URLs, payload
 * string, alignment, replacements and ttl.
 */
package com.selvario.pushsdk.datasource.local.room.entity

import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import java.util.Date

/**
 * If they are omitted, time is the moment of construction and expiryTime is 172,800,000 ms later,
 * a value that still fits in Int. isViewed starts false and customEvent starts null.
 */
data class InAppMessage(
        val id: String,
        val type: InApp.TYPE,
        val customEvent: String? = null,
        val ctaLabel: String?,
        val closeLabel: String?,
        val trigger: TRIGGER,
        val title: String?,
        val message: String?,
        val downloadUrl: String?,
        val targetUrl: String?,
        val isViewed: Boolean = false,
        val payload: String,
        val time: Date = Date(System.currentTimeMillis()),
        val expiryTime: Date = Date(System.currentTimeMillis()+ 60*60*48*1000), //Keeping expiry as 48 hours
        val alignment: OPTIONS?,
        val replacements: String?,
        val ttl : Int
)
