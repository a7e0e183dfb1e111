package com.zenvivex.laligafantasy.business.model.enums;

/**
 * Distinct type from BelnoVioType, even though both declare BID and DIRECT_OFFER.
 */
public enum MarketPlayerOperationTypes {
    BID, EDIT_BID, OFFER, EDIT_OFFER, DIRECT_OFFER
}
