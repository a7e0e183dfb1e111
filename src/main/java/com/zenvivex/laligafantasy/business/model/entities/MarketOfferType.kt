/*
 * Distinguishes the two kinds of MarketOffer: buying or loaning.
 */
package com.zenvivex.laligafantasy.business.model.entities

enum class MarketOfferType {
	BUY_OFFER,
	LOAN_OFFER
}
