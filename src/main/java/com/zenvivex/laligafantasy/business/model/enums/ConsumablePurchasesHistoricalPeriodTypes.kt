/*
 * Three time spans for filtering the consumable purchase history.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class ConsumablePurchasesHistoricalPeriodTypes {
    LAST_MONTH,
    LAST_6_MONTHS,
    SINCE_EVER
}
