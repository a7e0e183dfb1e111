/*
 * Two-valued on/off state that carries no data beyond the constant itself.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class EnablingState {
    ENABLED,
    DISABLED
}
