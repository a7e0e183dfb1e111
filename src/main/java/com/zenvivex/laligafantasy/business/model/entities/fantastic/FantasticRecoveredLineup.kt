/*
 * Pairs a lineup with a flag telling whether it was fully recovered.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

class FantasticRecoveredLineup
(
	var fantasticLineup: FantasticLineup? = FantasticLineup(),
	var isCompletelyRecovered: Boolean? = true
)
