/*
 * Serves store products from the timed memory cache and fills that cache from the remote source,
 * with the user's purchases attached to each product. Purchase, refund, notification and
 * consumable calls go straight to the remote source and never touch the cache. A one-permit
 * semaphore makes concurrent cache misses wait for each other, so only one remote fetch refreshes
 * the cache at a time.
 */
package app.fantasy.store

import app.repository.CachedRepository
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItem
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.ConsumePurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.NotifyPurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.RequestRefundRequest
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository that manages store
 */
@Singleton
class StoreRepository @Inject constructor(
    private val memoryDataSource: StoreProductsMemoryCache,
    private val remoteDataSource: StoreRemoteDataSource,
) : CachedRepository<List<FantasyStoreProduct>>(memoryDataSource, remoteDataSource) {

    /**
     * The permit is taken on a cache miss and handed back by the action passed to
     * RxExtensions.doOnDisposeAction.
     */
    private val refreshSemaphore = Semaphore(1)

    private fun mergePurchasedProducts(
        storeProducts: List<FantasyStoreProduct>,
        userPurchasedProducts: List<FantasyStorePurchase>,
    ): List<FantasyStoreProduct> {
        // Purchases are keyed by productId, and if two purchases share a productId, associateBy
        // keeps the last one.
        val productIdMap = userPurchasedProducts.associateBy { it.productId }
        return storeProducts.map { product ->
            val purchase = productIdMap[product.id]
            // Mutates the product in place. A product with no matching purchase gets null, which
            // clears any purchase it held before.
            product.purchase = purchase
            product
        }
    }

    fun consumePurchase(purchaseToken: String): Single<FantasyStorePurchase> {
        val request = ConsumePurchaseRequest(purchaseToken)
        return remoteDataSource.consumePurchase(request)
    }

    fun getConsumableItems(): Single<List<FantasyStoreConsumableItem>> {
        return remoteDataSource.fetchConsumableItems()
    }

    fun getStoreProducts(): Single<List<FantasyStoreProduct>> {
        // A cache hit is returned directly. Only an error from the cache get falls through to the
        // locked refresh path.
        return memoryDataSource.get().onErrorResumeNext {
            // acquire blocks whichever thread delivers the cache error until the permit is free.
            refreshSemaphore.acquire()
            RxExtensions.doOnDisposeAction(
                memoryDataSource.get().onErrorResumeNext {
                    // Products and purchases are fetched together and merged by zipWith, so an
                    // error from either fails the whole load. flatMap then makes the Single
                    // returned by put the result.
                    remoteDataSource.fetch().zipWith(
                        remoteDataSource.fetchPurchases(),
                        this::mergePurchasedProducts
                    ).flatMap(memoryDataSource::put)
                }
            ) { refreshSemaphore.release() }
        }
    }

    fun requestRefund(reasonId: Int, reasonText: String, purchaseId: Int): Single<OperationState> {
        return remoteDataSource.requestRefund(
            RequestRefundRequest(
                reason = reasonId,
                text = reasonText,
                purchaseId = purchaseId
            )
        )
    }

    fun notifyPurchase(
        fantasyProductId: Int,
        orderId: String,
        purchaseToken: String,
        priceAmountMicros: String,
        priceCurrencyCode: String,
    ): Single<FantasyStorePurchase> {
        return remoteDataSource.notifyPurchase(
            NotifyPurchaseRequest(
                fantasyProductId,
                orderId,
                purchaseToken,
                priceAmountMicros,
                priceCurrencyCode
            )
        )
    }

    companion object {

    }

}
