/*
 * Serves billing operations by running every remote call except endConnection only after the
 * billing client reports an established connection. Product details come from the memory cache
 * first. When that read fails, a semaphore lets one caller at a time re-check the cache and, if it
 * is still empty, fetch subscriptions and consumables together and store the combined list.
 * Purchases are likewise returned as subscriptions joined with consumables. clearCache drops the
 * cache and ends the client connection.
 */
package store.billing

import android.app.Activity
import app.util.RxExtensions
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenvivex.laligafantasy.business.model.errors.store.BillingClientNotReadyException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseRepository @Inject constructor(
    private val memoryDataSource: MemoryPurchaseDataSource,
    private val remoteDataSource: GoogleStoreBillingClient
) {
    companion object {
        /**
         * One permit lets only a single caller at a time refresh the product details.
         */
        private const val MAXIMUM_AVAILABLE_PERMITS = 1 // exclusive locks
    }

    private val connectionSemaphore = Semaphore(MAXIMUM_AVAILABLE_PERMITS)

    fun consumePurchase(purchaseToken: String): Single<String> =
        withConnection {
            remoteDataSource.consumePurchase(purchaseToken)
        }

    fun loadProductDetails(
        subscriptionsProductDetails: List<QueryProductDetailsParams.Product>,
        consumablesProductDetails: List<QueryProductDetailsParams.Product>,
    ): Single<List<ProductDetails>> =
        memoryDataSource.get()
            .onErrorResumeNext {
                // Blocks the thread that hit the cache miss until any refresh in progress ends, so
                // the repeated cache read below finds that refresh's result instead of fetching
                // again.
                connectionSemaphore.acquire()
                // Check the cache again once the lock is held, then release the lock when done
                RxExtensions.runFinally(
                    memoryDataSource.get()
                        .onErrorResumeNext {
                            withConnection {
                                val subscriptions =
                                    remoteDataSource.getSubscriptionProductDetails(subscriptionsProductDetails)
                                val consumables =
                                    remoteDataSource.getConsumableProductDetails(consumablesProductDetails)
                                // Waits for both lists and emits subscriptions followed by
                                // consumables; an error from either query fails the whole load,
                                // and nothing is cached.
                                Single.zip(
                                    subscriptions,
                                    consumables,
                                ) { newSubscriptions: List<ProductDetails>, newConsumables: List<ProductDetails> ->
                                    newSubscriptions + newConsumables
                                }.flatMap {
                                    // Storing also stamps the cache time, which starts a new
                                    // ten-minute validity window.
                                    memoryDataSource.put(it)
                                }
                            }
                        }
                ) {
                    // Without this release, every later cache miss would block forever in acquire.
                    connectionSemaphore.release()
                }
            }

    fun getPurchases(): Single<List<Purchase>> =
        withConnection {
                val purchasedSubscriptions = remoteDataSource.getPurchasedSubscriptions()
                val purchasedConsumables = remoteDataSource.getPurchasedConsumables()
                Single.zip(
                    purchasedSubscriptions,
                    purchasedConsumables,
                ) { newPurchasedSubscriptions: List<Purchase>, newPurchasedConsumables: List<Purchase> ->
                    newPurchasedSubscriptions + newPurchasedConsumables
                }
        }

    fun clearCache() {
        memoryDataSource.clear()
        remoteDataSource.endConnection()
    }

    fun launchBillingFlow(
        productDetails: ProductDetails,
        launcherActivity: Activity,
    ): Single<List<Purchase>> =
        withConnection {
            // also launches the billing flow as soon as the updates Single is obtained, before the
            // caller subscribes to it.
            remoteDataSource.getPurchaseUpdates()
                .also {
                    remoteDataSource.launchBillingFlow(
                        productDetails,
                        launcherActivity,
                    )
                }
        }

    /**
     * Uses only the last connection flag that connect emits: true runs operation, false throws
     * BillingClientNotReadyException, and a stream that completes empty fails in lastOrError.
     */
    private fun <T> withConnection(operation: () -> Single<T>): Single<T> =
        remoteDataSource.connect()
            .doOnError {
                // Any connection error is reported as BillingClientNotReadyException
                throw BillingClientNotReadyException()
            }
            .lastOrError()
            .flatMap { connectionWasEstablished ->
                if (connectionWasEstablished) {
                    operation()
                } else {
                    throw BillingClientNotReadyException()
                }
            }
}
