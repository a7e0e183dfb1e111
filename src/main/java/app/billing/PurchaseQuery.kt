package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries purchases and suspends until the billing callback delivers the result.
 */
suspend fun BillingClient.queryPurchases(
  params: QueryPurchasesParams,
): PurchasesResult {
  // Only the first complete() takes effect; any later callback is ignored.
  val deferred = CompletableDeferred<PurchasesResult>()
  queryPurchasesAsync(params) { billingResult, purchases -> deferred.complete(PurchasesResult(billingResult, purchases)) }
  // Suspends until the callback passed to queryPurchasesAsync fires.
  return deferred.await()
}
