/*
 * Location-tagged FantasyElementNotFoundException subtype; toString appends the location when it
 * is not blank.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasySponsorNotFoundException(location: String) : FantasyElementNotFoundException(location)
