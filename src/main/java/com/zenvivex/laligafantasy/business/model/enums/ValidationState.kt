/*
 * A three-valued result, EMPTY, VALID or INVALID, that carries no extra data.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class ValidationState {
    EMPTY,
    VALID,
    INVALID
}
