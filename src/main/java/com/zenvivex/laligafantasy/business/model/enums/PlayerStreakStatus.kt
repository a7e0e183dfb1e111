/*
 * Six constants with no codes; only their names and declaration order set them apart.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class PlayerStreakStatus {
    DONT_SCORES,
    LOW_FORM,
    CAN_DO_BETTER,
    GOOD_MOMENT,
    HIGH_FORM,
    ON_FIRE
}
