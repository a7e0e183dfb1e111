/*
 * Reports one connection attempt to the emitter from GoogleStoreBillingClient.connect(), updating
 * the client's shared fields. Success emits true and completes; failure emits false and completes
 * while the count is below 3, otherwise resets it and errors.
 */
package store.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreStartConnectionException
import io.reactivex.ObservableEmitter

class StoreConnectionListener internal constructor(
    private val store: GoogleStoreBillingClient,
    private val emitter: ObservableEmitter<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                store.connectionRetries = 0
                emitter.onNext(true)
                emitter.onComplete()
            }
            else -> {
                if (store.connectionRetries < 3) {
                    emitter.onNext(false)
                    // Completing lets connect()'s repeatUntil start the next attempt.
                    emitter.onComplete()
                } else {
                    store.connectionRetries = 0
                    emitter.onError(GoogleStoreStartConnectionException(billingResponseCode = billingResult.responseCode))
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // A null client reads as not ready, so repeatUntil may start another attempt; calls on an
        // already finished emitter are ignored.
        store.purchasesSubject = null
        store.billingClient = null
        emitter.onComplete()
    }
}
