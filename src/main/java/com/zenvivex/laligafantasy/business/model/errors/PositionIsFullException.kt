/*
 * An open Throwable whose toString appends the location unless that location is blank.
 */
package com.zenvivex.laligafantasy.business.model.errors

open class PositionIsFullException(private var location: String): Throwable() {
	override fun toString(): String {
		// Example: location "lineup" gives the default text plus " from lineup"; a blank or
		// whitespace-only location keeps the default text alone.
		return if (location.isBlank()) super.toString() else "${super.toString()} from $location"
	}
}
