package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [java.lang.Throwable] thrown during the building of a
 * [com.android.billingclient.api.BillingClient]
 */
class BuildBillingClientException : Throwable()
