/*
 * Reports a completed billing-library purchase to the store repository, then drops cached store
 * and purchase-history data. Products are fetched and matched to the purchase, the match is
 * notified, and on success caches are cleared before the notification result is re-emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.fantasy.store.StoreRepository
import app.store.StorePurchaseRepository
import schedulers.SchedulerProvider
import com.android.billingclient.api.Purchase
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.utils.getPricingInfo
import io.reactivex.Single
import javax.inject.Inject

class VerifySinglePurchaseUseCase @Inject constructor(
	private val fantasyStoreRepository: StoreRepository,
	private val getStoreProductsUseCase: GetStoreProductsUseCase,
	private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository
) {

	fun execute(googlePurchase: Purchase): Single<FantasyStorePurchase> {
		return getStoreProductsUseCase.execute().flatMap { products ->
			products.firstOrNull { googlePurchase.products.contains(it.googleStoreProduct?.productId) }.let { product ->
				when {
					// Takes the first product whose Google product id appears in the purchase's
					// product list; no match gives a FantasyElementNotFoundException instead.
					product != null && product.isNotNull() -> fantasyStoreRepository.notifyPurchase(
						product.fantasyStoreProduct!!.id!!,
						googlePurchase.orderId,
						googlePurchase.purchaseToken,
						product.googleStoreProduct?.getPricingInfo()?.priceAmountMicros.toString(),
						product.googleStoreProduct?.getPricingInfo()?.priceCurrencyCode.orEmpty()
					)
					else -> Single.error(FantasyElementNotFoundException("${this.javaClass.simpleName} - execute(${googlePurchase.orderId})"))
				}
			}
		}.flatMap {
			// Runs synchronously once notification succeeds, before the zipped Singles are
			// subscribed.
			fantasyStoreRepository.clearMemory()
			val totalPurchases = Single.just(Unit).subscribeOn(SchedulerProvider.io())
			val historicalPurchases = fantasyStorePurchasesHistoricalRepository.clearPurchasesCache().subscribeOn(SchedulerProvider.io())
			// Emits the notifyPurchase result only after the history cache clear succeeds; its
			// error fails the whole Single.
			Single.zip(totalPurchases, historicalPurchases) { _, _ -> it }
		}
	}
}
