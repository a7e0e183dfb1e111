/*
 * Describes one in-app message; id and type are required and fixed, while alignment may be null
 * and the texts and URLs are nullable and reassignable.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.OPTIONS

data class InAppItem(
    val id: String,
    val type: InApp.TYPE,
    val alignment: OPTIONS?,
    var title: String?,
    var message: String?,
    var ctaLabel: String?,
    var closeLabel: String?,
    var downloadUrl: String?,
    var targetUrl: String?
)
