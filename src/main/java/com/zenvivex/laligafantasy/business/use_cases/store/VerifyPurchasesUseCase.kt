/*
 * Fetches the billing purchases, keeps those not yet acknowledged whose purchaseState is not 2,
 * and verifies each one in parallel on the io scheduler through VerifySinglePurchaseUseCase. A
 * failed verification becomes an empty FantasyStorePurchase. Purchases with a null id are then
 * dropped, so the result holds only verified purchases.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider
import com.android.billingclient.api.Purchase
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import io.reactivex.Single
import store.billing.PurchaseRepository
import javax.inject.Inject

class VerifyPurchasesUseCase @Inject constructor(
    private val googleStoreRepository: PurchaseRepository,
    private val verifySinglePurchaseUseCase: VerifySinglePurchaseUseCase,
) {
    private fun FantasyStorePurchase.isNotEmpty(): Boolean {
        return id != null
    }

    fun execute(): Single<List<FantasyStorePurchase>> {
        return googleStoreRepository
            .getPurchases()
            .flatMap { googlePurchases: List<Purchase> ->
                val purchases = googlePurchases.filter { !it.isAcknowledged && it.purchaseState != 2 }
                val verifyPurchasesSingle = purchases.map { purchase ->
                    verifySinglePurchaseUseCase
                        .execute(purchase)
                        .subscribeOn(SchedulerProvider.io())
                        .onErrorReturnItem(FantasyStorePurchase())
                }

                // In RxJava 2, Single.zip over no sources signals an error instead of an empty
                // list, so an empty input returns an empty list directly.
                if (verifyPurchasesSingle.isNotEmpty()) {
                    return@flatMap Single
                        .zip(verifyPurchasesSingle) {
                            it.filterIsInstance<FantasyStorePurchase>()
                                .filter { it.isNotEmpty() }
                        }
                } else {
                    Single.just(emptyList<FantasyStorePurchase>())
                }
            }
    }
}
