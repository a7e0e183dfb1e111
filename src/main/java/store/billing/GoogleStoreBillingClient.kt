/*
 * Wraps the Google Play Billing client in RxJava streams for a singleton service that connects
 * with bounded retries, queries product details and owned purchases, consumes purchases and
 * launches purchase flows. connect() must succeed first, because every operation goes through
 * withBillingClient, which throws when the client is not ready; inside Single.create that throw
 * reaches the subscriber as an error. The emit* helpers turn each asynchronous billing callback
 * into one Single result. Purchase-flow outcomes come back through the shared listener into
 * whichever subject getPurchaseUpdates last created, not from launchBillingFlow.
 */
package store.billing

import android.app.Activity
import android.content.Context
import app.billing.queryPurchases
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenvivex.laligafantasy.business.model.errors.store.BillingClientNotReadyException
import com.zenvivex.laligafantasy.business.model.errors.store.BuildBillingClientException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreConsumePurchaseException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreGetConsumablesException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreGetSubscriptionsException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreLaunchBillingFlowException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import io.reactivex.subjects.SingleSubject
import app.util.CoroutineOwner

@Singleton
class GoogleStoreBillingClient @Inject constructor(context: Context) : CoroutineOwner() {

    /**
     * Replaced on each connection attempt that finds it not ready, and set to null by
     * StoreConnectionListener when the service disconnects.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Receives the outcome of the current purchase flow; replaced by getPurchaseUpdates and
     * cleared on disconnect, after which onPurchasesUpdated delivers nothing.
     */
    internal var purchasesSubject: SingleSubject<List<Purchase>>? = null
    /**
     * Connection attempt count, incremented by connectBillingClient and reset to zero by
     * StoreConnectionListener on success or on the final failure.
     */
    internal var connectionRetries = 0

    /**
     * Held weakly so this singleton does not by itself keep the context alive; once it is
     * collected, buildBillingClient can no longer create a client.
     */
    private val contextRef = WeakReference(context)
    /**
     * Created once, so every rebuilt client reports to the same onPurchasesUpdated.
     */
    private val purchasesListener = PurchasesUpdatedListener(::onPurchasesUpdated)

    // Runs the operation on the connected client, failing when it is not ready.
    private fun <T> withBillingClient(operation: BillingClient.() -> T): T {
        // A null client and a client that is not ready both fail here; launchBillingFlow gets this
        // throw directly rather than as a stream error.
        if (billingClient?.isReady != true) {
            throw BillingClientNotReadyException()
        }
        return billingClient!!.operation()
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK with a list succeeds the subject; OK with a null list fails with the ERROR code, and
        // any other code fails with that code. A subject that has already finished delivers no
        // second result.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            purchases?.let { purchasesSubject?.onSuccess(purchases) }
                ?: purchasesSubject?.onError(
                    GoogleStoreLaunchBillingFlowException(BillingResponseCode.ERROR)
                )
        } else {
            purchasesSubject?.onError(GoogleStoreLaunchBillingFlowException(billingResponseCode = billingResult.responseCode))
        }
    }

    private fun connectBillingClient(billingClientIsConnectedEmitter: ObservableEmitter<Boolean>) {
        // Counted before the ready check, so an attempt that finds the client already connected
        // also raises the count.
        connectionRetries++

        if (billingClient?.isReady == true) {
            billingClientIsConnectedEmitter.onNext(true)
            billingClientIsConnectedEmitter.onComplete()
        } else {
            // Throws BuildBillingClientException if the context is gone; Observable.create passes
            // that throw to the subscriber as an error.
            billingClient = buildBillingClient()

            if (billingClient != null) {
                // Returns at once; StoreConnectionListener later decides whether this attempt
                // emits true, emits false and completes, or errors.
                billingClient!!.startConnection(StoreConnectionListener(this, billingClientIsConnectedEmitter))
            } else {
                billingClientIsConnectedEmitter.onError(BillingClientNotReadyException())
            }
        }
    }

    /**
     * Checked by repeatUntil after each completed attempt. Example: attempt 1 fails with count 1,
     * the client is not ready and 1 < 3, so attempt 2 runs; on attempt 3 the listener sees 3 and
     * errors, ending the stream.
     */
    private fun shouldStopRetrying(): Boolean {
        return (billingClient?.isReady == true) || connectionRetries >= MAX_RETRIES
    }

    private fun buildBillingClient(): BillingClient? {
        return contextRef.get()?.let {
            BillingClient.newBuilder(it)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build()
        } ?: throw BuildBillingClientException()
    }

    private fun emitConsumePurchase(purchaseToken: String, emitter: SingleEmitter<String>) {
        withBillingClient {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

            consumeAsync(consumeParams) { result, token ->
                emitConsumeResult(emitter, result, token)
            }
        }
    }

    /**
     * The token is emitted only for an OK response; any other code becomes a
     * GoogleStoreConsumePurchaseException carrying it.
     */
    private fun emitConsumeResult(emitter: SingleEmitter<String>, result: BillingResult, token: String) {
        if (result.responseCode == BillingResponseCode.OK) {
            emitter.onSuccess(token)
        } else {
            emitter.onError(GoogleStoreConsumePurchaseException(result.responseCode))
        }
    }

    /**
     * Resolves with the returned list on OK, else with GoogleStoreGetConsumablesException; it
     * differs from emitSubscriptionProductDetails only in that exception type.
     */
    private fun emitConsumableProductDetails(
        consumablesProductDetails: List<QueryProductDetailsParams.Product>,
        emitter: SingleEmitter<List<ProductDetails>>
    ) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(consumablesProductDetails)
            .build()

        withBillingClient {
            queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                emitConsumablesResult(emitter, billingResult, productDetailsList)
            }
        }
    }

    private fun emitConsumablesResult(
        emitter: SingleEmitter<List<ProductDetails>>,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            emitter.onSuccess(productDetailsList)
        } else {
            emitter.onError(GoogleStoreGetConsumablesException(billingResult.responseCode))
        }
    }

    private fun emitSubscriptionProductDetails(
        subscriptionsProductDetails: List<QueryProductDetailsParams.Product>,
        emitter: SingleEmitter<List<ProductDetails>>
    ) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(subscriptionsProductDetails)
            .build()

        withBillingClient {
            queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                emitSubscriptionsResult(emitter, billingResult, productDetailsList)
            }
        }
    }

    private fun emitSubscriptionsResult(
        emitter: SingleEmitter<List<ProductDetails>>,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            emitter.onSuccess(productDetailsList)
        } else {
            emitter.onError(GoogleStoreGetSubscriptionsException(billingResult.responseCode))
        }
    }

    // Emits false on each failed attempt and repeats until connected or out of retries.
    fun connect(): Observable<Boolean> {
        return Observable
            .create<Boolean> { connectBillingClient(it) }
            .repeatUntil { shouldStopRetrying() }
    }

    /**
     * Subscribing consumes the purchase for this token and emits the token; a client that is not
     * ready makes the Single fail with BillingClientNotReadyException.
     */
    fun consumePurchase(purchaseToken: String): Single<String> {
        return Single.create { emitConsumePurchase(purchaseToken, it) }
    }

    /**
     * The field keeps the ended client; connect() builds a new one whenever the stored client is
     * not ready.
     */
    fun endConnection() {
        billingClient?.endConnection()
    }

    fun getConsumableProductDetails(consumablesProductDetails: List<QueryProductDetailsParams.Product>): Single<List<ProductDetails>> {
        return Single.create { emitConsumableProductDetails(consumablesProductDetails, it) }
    }

    fun getSubscriptionProductDetails(subscriptionsProductDetails: List<QueryProductDetailsParams.Product>): Single<List<ProductDetails>> {
        return Single.create { emitSubscriptionProductDetails(subscriptionsProductDetails, it) }
    }

    fun getPurchasedConsumables(): Single<List<Purchase>> {
        return Single.create { emitPurchasedConsumables(it) }
    }

    /**
     * Readiness is checked before the coroutine starts; queryPurchases then runs inside launch,
     * and a null purchase list is emitted as empty.
     */
    private fun emitPurchasedConsumables(emitter: SingleEmitter<List<Purchase>>) {
        withBillingClient {
            launch {
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                val result = queryPurchases(params = queryParams)

                if (result.billingResult.responseCode == BillingResponseCode.OK) {
                    emitter.onSuccess(result.purchasesList.orEmpty())
                } else {
                    emitter.onError(GoogleStoreGetConsumablesException(result.billingResult.responseCode))
                }
            }
        }
    }

    fun getPurchasedSubscriptions(): Single<List<Purchase>> {
        return Single.create { emitPurchasedSubscriptions(it) }
    }

    private fun emitPurchasedSubscriptions(emitter: SingleEmitter<List<Purchase>>) {
        withBillingClient {
            launch {
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                val result = queryPurchases(params = queryParams)

                if (result.billingResult.responseCode == BillingResponseCode.OK) {
                    emitter.onSuccess(result.purchasesList.orEmpty())
                } else {
                    emitter.onError(GoogleStoreGetSubscriptionsException(result.billingResult.responseCode))
                }
            }
        }
    }

    /**
     * Call before launchBillingFlow: each call swaps in a fresh subject and returns it, and the
     * previous one is dropped without a result, so only the latest subscriber hears about the next
     * flow.
     */
    fun getPurchaseUpdates(): Single<List<Purchase>> {
        return purchasesSubject.let {
            purchasesSubject = SingleSubject.create()
            purchasesSubject!!
        }
    }

    /**
     * Launches one product; the outcome reaches the subject from getPurchaseUpdates via
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(productDetails: ProductDetails, launcherActivity: Activity) {
        val productDetailsParamsList =
            mutableListOf<BillingFlowParams.ProductDetailsParams>().also {
                it += BillingFlowParams.ProductDetailsParams.newBuilder()
                    .let { productDetailsParams ->
                        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()
                            ?.offerToken

                        if (offerToken.isNullOrEmpty()) {
                            productDetailsParams.setProductDetails(productDetails).build()
                        } else {
                            productDetailsParams.setProductDetails(productDetails).setOfferToken(offerToken).build()
                        }
                    }
            }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        withBillingClient {
            launchBillingFlow(launcherActivity, billingFlowParams)
        }
    }

    companion object {
        /**
         * Attempt limit for shouldStopRetrying; StoreConnectionListener applies its own limit of 3
         * to the same counter.
         */
        private const val MAX_RETRIES = 3
    }
}
