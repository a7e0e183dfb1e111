package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [Throwable] thrown while getting the available subscriptions from the Google Play Store,
 * composed by the Billing Response Code
 */
class GoogleStoreGetSubscriptionsException(billingResponseCode: Int) : GoogleStoreException(billingResponseCode)
