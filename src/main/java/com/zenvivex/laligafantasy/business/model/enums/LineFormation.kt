/*
 * Three pitch lines, defender, midfield and striker, with no other data.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class LineFormation {
    DEFENDER, MIDFIELD, STRIKER
}
