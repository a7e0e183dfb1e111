/*
 * Returns the consumable purchase history for the given period by passing the period straight to
 * the purchase history repository, with no filtering or caching of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.store.StorePurchaseRepository
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import io.reactivex.Single
import javax.inject.Inject

class GetConsumablePurchasesHistoricalByUserUseCase @Inject constructor(
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository
) {

    /**
     * Results, emptiness and errors come from the repository unchanged, and no scheduler is set
     * here.
     */
    fun execute(
        period: ConsumablePurchasesHistoricalPeriodTypes
    ): Single<List<FantasyStoreConsumablePurchaseHistorical>> =
        fantasyStorePurchasesHistoricalRepository
            .getPurchasesHistory(
                period = period
            )

}
