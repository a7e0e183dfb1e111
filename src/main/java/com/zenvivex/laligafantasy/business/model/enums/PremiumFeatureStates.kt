/*
 * Four plain states for a premium feature, with no codes or parsing helpers.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class PremiumFeatureStates {
    HIDDEN,
    NO_PREMIUM,
    FEATURE_DISABLED,
    FEATURE_ENABLED
}
