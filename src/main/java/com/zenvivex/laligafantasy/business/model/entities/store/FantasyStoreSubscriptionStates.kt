/*
 * Two subscription states that carry no serialized names or codes.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

enum class FantasyStoreSubscriptionStates {
    ACTIVE, EXPIRED
}
