package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [Throwable] thrown while starting the service connection to the Google Play Store, composed
 * by the Billing Response Code
 */
class GoogleStoreStartConnectionException(billingResponseCode: Int) : GoogleStoreException(billingResponseCode)
