/*
 * A FantasyElementNotFoundException that hands its location string to the parent unchanged.
 */
package com.zenvivex.laligafantasy.business.model.errors

class PlayerIsNotInMarketAnymoreException(location: String): FantasyElementNotFoundException(location)
