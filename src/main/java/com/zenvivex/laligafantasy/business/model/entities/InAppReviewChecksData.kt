/*
 * Counter of met conditions plus a last request time in epoch millis, defaulting to a fixed past
 * date; Serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable
import java.util.Calendar

data class InAppReviewChecksData(
    var metConditions: Int = 0,
    var lastRequestDate: Long = Calendar.getInstance().apply {
        set(1987, 6, 27)
    }.timeInMillis
) : Serializable
