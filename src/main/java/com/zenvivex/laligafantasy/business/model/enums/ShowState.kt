/*
 * A two-valued SHOW or HIDE flag, with no codes or helpers.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class ShowState {
    SHOW,
    HIDE
}
