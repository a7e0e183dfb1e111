package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [Throwable] thrown while consuming a [com.android.billingclient.api.Purchase] with the
 * Google Play Store, composed by the Billing Response Code
 */
class GoogleStoreConsumePurchaseException(billingResponseCode: Int) : GoogleStoreException(billingResponseCode)
