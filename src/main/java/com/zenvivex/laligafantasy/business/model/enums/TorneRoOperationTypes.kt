/*
 * fromString turns "buy" into BUY; any other string, including null or "sale", gives SALE.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class TorneRoOperationTypes(val type: String) {
    BUY("buy"),
    SALE("sale");

    companion object {
        fun fromString(type: String?) = if (type == "buy") BUY else SALE
    }
}
