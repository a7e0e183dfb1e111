/*
 * A two-valued outcome, SUCCESS or FAILED, with no codes or conversion helpers.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class OperationState {
    SUCCESS,
    FAILED
}
