/*
 * Immutable season record whose identifier comes with date, duplication-window and timestamp
 * values, all kept as unparsed strings.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class Season(
        val id: Int,
        val startDate: String,
        val endDate: String,
        val startDuplicationDate: String,
        val endDuplicationDate: String,
        val createdAt: String,
        val updatedAt: String
)
