/*
 * Consumes a purchase token first through the Google billing repository and then through the
 * fantasy store repository, using the token the Google step emits. If Google reports the item as
 * already owned, only the fantasy store consume runs, with the original token. Other Google store
 * errors pass through unchanged, and any other error becomes a consume exception with the
 * DEVELOPER_ERROR code. After a successful consume, the store repository's memory and the purchase
 * history cache are cleared before the chain emits Unit.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider
import com.android.billingclient.api.BillingClient
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreConsumePurchaseException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException
import app.fantasy.store.StoreRepository
import app.store.StorePurchaseRepository
import io.reactivex.Single
import store.billing.PurchaseRepository
import javax.inject.Inject

class ConsumeSinglePurchaseUseCase @Inject constructor(
    private val googleStoreRepository: PurchaseRepository,
    private val fantasyStoreRepository: StoreRepository,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository
) {

    fun execute(purchaseToken: String): Single<Unit> =
        googleStoreRepository
            .consumePurchase(purchaseToken)
            .flatMap {
                // The token passed here is the value emitted by the Google consume step, not
                // necessarily the execute argument.
                fantasyStoreRepository.consumePurchase(
                    purchaseToken = it
                )
            }
            .onErrorResumeNext {
                // This handler also receives errors from the fantasy store consume above, so any
                // failure there that is not a GoogleStoreException is also replaced by the
                // DEVELOPER_ERROR exception.
                if (it is GoogleStoreException) {
                    // Already owned on Google's side: still consume it on the fantasy store
                    if (it.billingResponseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        fantasyStoreRepository.consumePurchase(
                            purchaseToken = purchaseToken
                        )
                    } else {
                        Single.error(it)
                    }
                } else {
                    Single.error(
                        GoogleStoreConsumePurchaseException(
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR
                        )
                    )
                }
            }
            .flatMap {
                // clearMemory runs synchronously inside flatMap, before the history cache clear is
                // subscribed.
                fantasyStoreRepository.clearMemory()
                // zip waits for clearPurchasesCache to emit and discards both values, so Unit
                // arrives only after the cache is cleared, and a failed clear fails the whole
                // result.
                Single
                    .zip(
                        Single
                            .just(Unit)
                            .subscribeOn(SchedulerProvider.io()),
                        fantasyStorePurchasesHistoricalRepository
                            .clearPurchasesCache()
                            .subscribeOn(SchedulerProvider.io())
                    ) { _, _ -> }
            }

}
