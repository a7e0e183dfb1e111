/*
 * Open base whose toString appends " from $location" when the location is not blank; subclasses
 * pass their location up to it.
 */
package com.zenvivex.laligafantasy.business.model.errors

open class FantasyElementNotFoundException(private var location: String): Throwable() {
    override fun toString(): String {
        return if (location.isBlank()) super.toString()
               else super.toString() + " from $location"
    }
}
