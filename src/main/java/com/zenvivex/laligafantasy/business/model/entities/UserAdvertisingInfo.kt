/*
 * Serializable pair of an advertising id and its active flag.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class UserAdvertisingInfo(
    var advertisingId: String = "",
    var isActive: Boolean = false
) : Serializable
