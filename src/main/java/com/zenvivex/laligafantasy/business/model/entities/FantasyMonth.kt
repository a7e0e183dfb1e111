/*
 * Holds a month name and a month-and-year string, both nullable.
 */
package com.zenvivex.laligafantasy.business.model.entities

class FantasyMonth(
    val name: String?,
    val monthAndYear: String?
)
