/*
 * Immutable market offer used as a list item: contents match through data-class equality over all
 * six fields, while identity rests on id alone.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class MarketOffer(val id: String,
					   val type: MarketOfferType,
					   val makerManager: Manager?,
					   val value: Int,
					   val lastUpdateDate: String,
					   val expirationDateInMillis: Long)
	: RecyclerViewable<MarketOffer> {

	override  fun compareContentsTo(other: MarketOffer): Boolean {
		return this == other
	}

	override fun compareIdTo(other: MarketOffer): Boolean {
		return id == other.id
	}

	/**
	 * Shallow copy: makerManager is shared with the original.
	 */
	override fun getCopy(): MarketOffer {
		return copy()
	}
}
