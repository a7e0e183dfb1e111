/*
 * Throwable whose toString appends " from <location>" unless the location is blank, so "  " adds
 * nothing.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasyElementExpiredException(private var location: String): Throwable() {
    override fun toString(): String {
        return if (location.isBlank()) super.toString()
               else super.toString() + " from $location"
    }
}
