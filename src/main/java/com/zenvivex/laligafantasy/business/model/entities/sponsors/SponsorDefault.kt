/*
 * A sponsor that carries only an id, which it passes to SponsorData.
 */
package com.zenvivex.laligafantasy.business.model.entities.sponsors

data class SponsorDefault(val id: Int) : SponsorData(id)
