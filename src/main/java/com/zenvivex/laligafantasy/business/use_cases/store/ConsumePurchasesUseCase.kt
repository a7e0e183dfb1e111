/*
 * Consumes outstanding consumable store purchases and then refreshes the store. Products come from
 * the store repository. Each consumable with a token that is not marked consumed is consumed
 * through ConsumeSinglePurchaseUseCase. Only when that step yields SUCCESS are the in-memory store
 * and the local purchases cache cleared.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider
import app.fantasy.store.StoreRepository
import app.store.StorePurchaseRepository
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class ConsumePurchasesUseCase @Inject constructor(
    private val fantasyStoreRepository: StoreRepository,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository,
    private val consumeSinglePurchaseUseCase: ConsumeSinglePurchaseUseCase
) {

    fun execute(): Single<OperationState> {
        return fantasyStoreRepository.getStoreProducts().flatMap { products ->
            // 1. Consume all pending consumable purchases
            products.filter { it.type == FantasyStoreProductTypes.CONSUMABLE && it.purchase?.token != null && it.purchase?.isConsumed != 1 }
                .map { product ->
                    consumeSinglePurchaseUseCase.execute(product.purchase!!.token!!)
                }.takeIf { it.isNotEmpty() }?.run {
                    // The zip emits SUCCESS only after every consume call succeeds, and it ignores
                    // their individual results. A single error fails the chain. An empty list
                    // skips the zip and yields FAILED, so having nothing to consume counts as
                    // failure.
                    Single.zip(this) {
                        return@zip OperationState.SUCCESS
                    }
                } ?: Single.just(OperationState.FAILED)
        }.flatMap {
            // clearMemory runs synchronously as soon as this branch executes, before the cache
            // clear is subscribed.
            if (it == OperationState.SUCCESS) {
                // 2. Refresh store
                fantasyStoreRepository.clearMemory()

                // 3. Clear the local purchases cache
                return@flatMap Single.zip(
                    Single.just(Unit).subscribeOn(SchedulerProvider.io()),
                    fantasyStorePurchasesHistoricalRepository.clearPurchasesCache()
                        .subscribeOn(SchedulerProvider.io()),
                ) { _, _ -> OperationState.SUCCESS }
            } else {
                // FAILED passes straight through without touching the store memory or the
                // purchases cache.
                return@flatMap Single.just(OperationState.FAILED)
            }
        }
    }
}
