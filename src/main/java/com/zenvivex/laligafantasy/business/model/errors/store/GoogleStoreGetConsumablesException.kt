package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [Throwable] thrown while getting the available consumables from the Google Play Store,
 * composed by the Billing Response Code
 */
class GoogleStoreGetConsumablesException(billingResponseCode: Int) : GoogleStoreException(billingResponseCode)
