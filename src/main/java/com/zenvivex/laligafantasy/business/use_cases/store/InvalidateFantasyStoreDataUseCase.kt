/*
 * Clears the fantasy store's memory and the cached purchase history, then reports SUCCESS.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.fantasy.store.StoreRepository
import io.reactivex.Single
import javax.inject.Inject
import app.store.StorePurchaseRepository
import schedulers.SchedulerProvider

class InvalidateFantasyStoreDataUseCase
@Inject constructor(
    private val fantasyStoreRepository: StoreRepository,
    private val purchasesHistoricalRepository: StorePurchaseRepository,
) {
    fun execute(): Single<OperationState> {
        // Runs as soon as execute is called, even if the returned Single is never subscribed.
        fantasyStoreRepository.clearMemory()

        // zip emits only after both sources succeed, so a clearPurchasesCache error becomes the
        // result's error.
        return Single.zip(
            Single.just(Unit).subscribeOn(SchedulerProvider.io()),
            purchasesHistoricalRepository
                .clearPurchasesCache()
                .subscribeOn(SchedulerProvider.io()),
            { _, _ ->
                OperationState.SUCCESS
            },
        )
    }
}
