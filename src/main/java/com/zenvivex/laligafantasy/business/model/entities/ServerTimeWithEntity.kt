/*
 * Pairs a value of any type T with a current-time Date.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.util.Date

class ServerTimeWithEntity<T>(
    val currentTime: Date,
    val entity: T
)
