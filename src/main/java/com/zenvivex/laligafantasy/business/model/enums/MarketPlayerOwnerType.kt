/*
 * Three owner kinds, USER, RIVAL and LALIGA, with no extra data.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class MarketPlayerOwnerType {
    USER, RIVAL, LALIGA
}
