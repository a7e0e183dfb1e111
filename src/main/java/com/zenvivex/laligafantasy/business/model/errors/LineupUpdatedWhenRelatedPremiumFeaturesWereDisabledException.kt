/*
 * Throwable holding a read-only reference to the updated Lineup, so the code that catches it can
 * still reach that lineup.
 */
package com.zenvivex.laligafantasy.business.model.errors

import com.zenvivex.laligafantasy.business.model.entities.Lineup

class LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException(val updatedLineup: Lineup) :
    Throwable()
