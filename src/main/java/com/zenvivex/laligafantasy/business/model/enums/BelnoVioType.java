/*
 * Seven market action constants, including bid, sell, remove and EMPTY.
 */
package com.zenvivex.laligafantasy.business.model.enums;

public enum BelnoVioType {
    BID, EDIT_OR_REMOVE_OFFER, MAKE_OFFER, DIRECT_OFFER, SELL, REMOVE, EMPTY
}
