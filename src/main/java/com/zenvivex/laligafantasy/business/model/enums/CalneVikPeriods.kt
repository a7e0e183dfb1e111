/*
 * Names three time spans, season, month and week, with no extra data.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class CalneVikPeriods {
    SEASON, MONTH, WEEK
}
