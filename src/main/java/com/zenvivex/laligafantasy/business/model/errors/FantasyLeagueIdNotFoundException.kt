/*
 * FantasyElementNotFoundException subtype whose location flows to the parent's toString output.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasyLeagueIdNotFoundException(location: String) : FantasyElementNotFoundException(location)
