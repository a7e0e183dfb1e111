/*
 * Pairs the billing result with the purchases returned by one query.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
