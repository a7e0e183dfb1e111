/*
 * A FantasyElementNotFoundException subclass that forwards its location string to the parent.
 */
package com.zenvivex.laligafantasy.business.model.errors

class ThereAreNoLeaguesException(location: String): FantasyElementNotFoundException(location)
