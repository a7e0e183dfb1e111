/*
 * Enum whose constants would each carry a string code; it declares no constants.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class SponsorRequirementType(val code:String) {
  ;
}
