/*
 * Fixed set of operation kinds, EMPTY among them, for callers to branch on.
 */
package com.zenvivex.laligafantasy.business.model.enums;

public enum OperationType {
    BID,
    EDIT_OR_REMOVE_OFFER,
    MAKE_OFFER,
    DIRECT_OFFER,
    SELL,
    REMOVE,
    EMPTY
}
