package com.zenvivex.laligafantasy.business.model.enums

/**
 * Unlike TorneRoOperationTypes, this has a NONE value and no string codes.
 */
enum class FantasticBelnoVioType {
    NONE, BUY, SELL
}
