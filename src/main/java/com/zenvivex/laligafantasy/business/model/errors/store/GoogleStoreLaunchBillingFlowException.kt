package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [Throwable] thrown while launching a purchase flow on the Google Play Store, composed
 * by the Billing Response Code
 */
class GoogleStoreLaunchBillingFlowException(billingResponseCode: Int) : GoogleStoreException(billingResponseCode)
