/*
 * Reads Play Billing ProductDetails to pick the pricing phase to show and builds prices and button
 * labels from it. The number of subscription offers decides between trial and regular phases, and
 * the other helpers build on those choices.
 */
package com.zenvivex.laligafantasy.business.utils

import com.android.billingclient.api.ProductDetails
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.store.PricingInfo
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException
import com.zenvivex.laligafantasy.injection.FantasyApp
import app.dialogs.DateFormatter
import app.forms.getString2

/**
 * Picks the offer by count: with one offer, its first phase is used; with two or more, the second
 * offer's first phase is used, since the first offer is the trial.
 */
fun ProductDetails.getOfferPricingPhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.let { list ->
        //If the subscription does not have trial
        //The first offer in the list is the default UserUi offer
        if (!hasTrial()) list[0].pricingPhases.pricingPhaseList.firstOrNull()
        //If the subscription has trial
        //The first offer in the list is the trial offer
        //The second offer in the list is the default UserUi offer
        else list[1].pricingPhases.pricingPhaseList.firstOrNull()
    }

/**
 * True only with at least two offers; a null offer list gives false.
 */
fun ProductDetails.hasTrial(): Boolean =
    subscriptionOfferDetails?.let { list -> list.isNotEmpty() && list.size > 1 } ?: false

fun ProductDetails.getTrialPricingPhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.let { list ->
        if (hasTrial()) list[0].pricingPhases.pricingPhaseList.firstOrNull()
        else null
    }

/**
 * The subscription phase wins; failing that, the one-time offer is used with an empty billing
 * period, and a product with neither throws GoogleStoreException.
 */
fun ProductDetails.getPricingInfo(): PricingInfo =
    getOfferPricingPhase()?.let {
        PricingInfo(
            it.formattedPrice,
            it.priceAmountMicros,
            it.priceCurrencyCode,
            it.billingPeriod
        )
    } ?: oneTimePurchaseOfferDetails?.let {
        PricingInfo(
            it.formattedPrice,
            it.priceAmountMicros,
            it.priceCurrencyCode,
            ""
        )
    } ?: throw GoogleStoreException(4)

/**
 * There are three outcomes: a trial gives the free-trial label, a non-blank offer price gives
 * subscribe_me_for_price filled with price/period, and anything else gives the plain subscribe
 * label.
 */
fun getSubscribeButtonText(storeProduct: StoreProduct): String =
    if (storeProduct.googleStoreProduct?.hasTrial() == true) getString2(R.string.start_free_trial)
    else storeProduct.googleStoreProduct?.getOfferPricingPhase()
        ?.formattedPrice
        ?.takeIf { it.isNotBlank() }
        ?.let {
            (storeProduct.googleStoreProduct?.getOfferPricingPhase()?.billingPeriod ?: "")
                .let { billingPeriod ->
                    DateFormatter.formatIsoPeriod(
                        billingPeriod,
                        FantasyApp.getContext()
                    )
                }.let { billingPeriodFormatted ->
                    "${
                        storeProduct.googleStoreProduct?.getOfferPricingPhase()?.formattedPrice
                    }/$billingPeriodFormatted".let { priceWithTimePeriodString ->
                        getString2(R.string.subscribe_me_for_price)
                            .format(priceWithTimePeriodString)
                    }
                }
        } ?: getString2(R.string.subscribe)

/**
 * Gives the subscription price, or failing that the one-time price, and adds "/" and the formatted
 * period only when the offer phase has a non-blank billing period.
 */
fun getFormattedPeriodIfProceed(storeProduct: StoreProduct): String =
    (storeProduct.googleStoreProduct?.getOfferPricingPhase()?.formattedPrice
        ?: storeProduct.googleStoreProduct?.oneTimePurchaseOfferDetails?.formattedPrice) +
            (if (storeProduct.googleStoreProduct?.getOfferPricingPhase()?.billingPeriod.isNullOrBlank()) ""
            else "/" + DateFormatter.formatIsoPeriod(
                storeProduct.googleStoreProduct?.getOfferPricingPhase()?.billingPeriod!!,
                FantasyApp.getContext()
            ))
