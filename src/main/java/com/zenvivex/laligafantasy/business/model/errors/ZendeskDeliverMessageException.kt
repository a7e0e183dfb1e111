/*
 * A Throwable whose toString appends " from " and the location unless that location is blank.
 */
package com.zenvivex.laligafantasy.business.model.errors

class ZendeskDeliverMessageException(private val location: String): Throwable() {

	override fun toString(): String {
		return if (location.isBlank()) super.toString() else "${super.toString()} from $location"
	}
}
