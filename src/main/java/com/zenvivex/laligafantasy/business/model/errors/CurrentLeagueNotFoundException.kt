/*
 * Open Throwable whose toString adds the location, so location "home" gives "<class name> from
 * home", while a blank location gives just the class name.
 */
package com.zenvivex.laligafantasy.business.model.errors

open class CurrentLeagueNotFoundException(private var location: String): Throwable() {
    override fun toString(): String {
        return if (location.isBlank()) super.toString()
               else super.toString() + " from $location"
    }
}
