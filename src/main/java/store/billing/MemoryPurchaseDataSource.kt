/*
 * Keeps fetched product details in memory with a ten-minute expiry: put stamps the current time,
 * clear resets it to zero, and hasValue checks both the stored list and its age.
 */
package store.billing

import app.repository.MemoryDataSource
import com.android.billingclient.api.ProductDetails
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryPurchaseDataSource @Inject constructor() : MemoryDataSource<List<ProductDetails>>() {

    companion object {
        private const val CACHE_TIMEOUT_MINUTES = 10L
        private const val MILLIS_IN_MINUTE = 60 * 1000L
    }

    private var lastUpdatedMillis: Long = 0L

    /**
     * True only for a non-null, non-empty list stored less than 600000 ms ago; a list put at
     * minute 0 is still valid at minute 9 and stale at minute 10.
     */
    override fun hasValue(): Single<Boolean> =
        Single.just(
            getValue().isNullOrEmpty().not() && (System.currentTimeMillis() - lastUpdatedMillis) < CACHE_TIMEOUT_MINUTES * MILLIS_IN_MINUTE
        )

    override fun clear() {
        lastUpdatedMillis = 0L
        super.clear()
    }

    override fun put(element: List<ProductDetails>): Single<List<ProductDetails>> {
        lastUpdatedMillis = System.currentTimeMillis()
        return super.put(element)
    }
}
