package com.zenvivex.laligafantasy.business.model.errors.store

import com.android.billingclient.api.BillingClient

/**
 * Class representing a [java.lang.Throwable] thrown during an operation with the Google Play Store
 *
 * @param billingResponseCode The BillingResponseCode for this error as provided by the Google Play Store
 */
open class GoogleStoreException(val billingResponseCode: Int) : Throwable() {
  /**
   * Utility method for returning the representing [String] of the [billingResponseCode]
   */
  override val message: String
    get() = when (billingResponseCode) {
      // Each known BillingResponseCode maps to its constant's name, so the message matches the
      // library's naming. Any code not listed here falls through to UNKNOWN_ERROR instead of
      // failing.
      BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
      BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
      BillingClient.BillingResponseCode.OK -> "OK"
      BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
      BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
      BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
      BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
      BillingClient.BillingResponseCode.ERROR -> "ERROR"
      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
      BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
      else -> "UNKNOWN_ERROR"
    }
}
