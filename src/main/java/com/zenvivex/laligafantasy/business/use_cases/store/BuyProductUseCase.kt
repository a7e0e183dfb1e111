/*
 * Runs a billing-library purchase by launching the billing flow for a product. It then picks the
 * new purchase out of the returned list while clearing the local store purchase cache alongside.
 * The result is that purchase, or an error if none qualifies or if either step fails.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import android.app.Activity
import schedulers.SchedulerProvider
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException
import app.store.StorePurchaseRepository
import store.billing.PurchaseRepository
import io.reactivex.Single
import javax.inject.Inject

class BuyProductUseCase @Inject constructor(
    private val googleStoreRepository: PurchaseRepository,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository,
) {

    private fun getBoughtPurchase(
        updatedPurchases: List<Purchase>,
        googleStoreProduct: ProductDetails
    ): Single<Purchase> {
        // A purchase qualifies only if it lists the product id, is not pending and is not yet
        // acknowledged. For example, an already acknowledged purchase of the same product is
        // skipped. With no match, the Single fails with GoogleStoreException.
        return updatedPurchases.firstOrNull {
            it.products.contains(googleStoreProduct.productId) && it.purchaseState != Purchase.PurchaseState.PENDING && !it.isAcknowledged
        }?.let {
            Single.just(it)
        } ?: run {
            Single.error(GoogleStoreException(billingResponseCode = 4))
        }
    }

    fun execute(googleStoreProduct: ProductDetails, activity: Activity): Single<Purchase> {
        // zip waits for both the cache clear and the purchase lookup, and it discards the cache
        // result. If either one errors, the whole Single errors.
        return googleStoreRepository.launchBillingFlow(googleStoreProduct, activity).flatMap { updatedPurchases ->
            Single.zip(
                fantasyStorePurchasesHistoricalRepository.clearPurchasesCache().subscribeOn(SchedulerProvider.io()),
                getBoughtPurchase(updatedPurchases, googleStoreProduct).subscribeOn(SchedulerProvider.io()),
                { _, purchase -> purchase }
            )
        }
    }
}
