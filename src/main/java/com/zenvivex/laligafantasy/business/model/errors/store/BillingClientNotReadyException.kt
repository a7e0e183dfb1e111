package com.zenvivex.laligafantasy.business.model.errors.store

/**
 * Class representing a [java.lang.Throwable] thrown while operating with a [com.android.billingclient.api.BillingClient]
 * which is not ready
 */
class BillingClientNotReadyException : Throwable()
