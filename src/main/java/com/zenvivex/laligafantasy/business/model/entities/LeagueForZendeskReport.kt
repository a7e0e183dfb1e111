/*
 * Carries a league's id and name for a support report.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class LeagueForZendeskReport(val id: String, val name: String)
