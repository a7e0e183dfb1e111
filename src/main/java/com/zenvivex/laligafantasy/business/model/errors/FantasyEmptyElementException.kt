/*
 * Exposes location as a public var, but reassigning it leaves toString unchanged because the
 * parent keeps its own copy.
 */
package com.zenvivex.laligafantasy.business.model.errors

class FantasyEmptyElementException(var location: String) : FantasyElementNotFoundException(
    location
)
