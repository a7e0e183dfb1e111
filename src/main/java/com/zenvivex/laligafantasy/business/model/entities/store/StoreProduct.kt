/*
 * Pairs the app's own store product with the billing library's ProductDetails so the two act as
 * one list item, and either side may be null. isNotNull reports whether both sides are present.
 * List diffing runs in two steps: compareIdTo matches both ids, then compareContentsTo combines
 * the app product's own content check with a field-by-field check of the billing details. The
 * billing check covers title, description, type, name, the offer and trial pricing phases, and the
 * one-time price and currency.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import app.util.ContentComparator
import com.android.billingclient.api.ProductDetails
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import com.zenvivex.laligafantasy.business.utils.getOfferPricingPhase
import com.zenvivex.laligafantasy.business.utils.getTrialPricingPhase

class StoreProduct(
        val fantasyStoreProduct: FantasyStoreProduct?,
        val googleStoreProduct: ProductDetails?
): RecyclerViewable<StoreProduct>{

    /**
     * Only the listed fields count, so a change to any other part of the details does not count as
     * a content change. The offer and trial phases come from the getOfferPricingPhase and
     * getTrialPricingPhase helpers, run on both sides for each comparison.
     */
    private fun compareGoogleProductContents(other: ProductDetails?): Boolean {
        return ContentComparator.areEqual(other?.title, googleStoreProduct?.title)
            && ContentComparator.areEqual(other?.description, googleStoreProduct?.description)
            && ContentComparator.areEqual(other?.productType, googleStoreProduct?.productType)
            && ContentComparator.areEqual(other?.name, googleStoreProduct?.name)
            && ContentComparator.areEqual(other?.getOfferPricingPhase()?.formattedPrice, googleStoreProduct?.getOfferPricingPhase()?.formattedPrice)
            && ContentComparator.areEqual(other?.getTrialPricingPhase()?.billingCycleCount, googleStoreProduct?.getTrialPricingPhase()?.billingCycleCount)
            && ContentComparator.areEqual(other?.getOfferPricingPhase()?.billingCycleCount, googleStoreProduct?.getOfferPricingPhase()?.billingCycleCount)
            && ContentComparator.areEqual(other?.oneTimePurchaseOfferDetails?.priceAmountMicros, googleStoreProduct?.oneTimePurchaseOfferDetails?.priceAmountMicros)
            && ContentComparator.areEqual(other?.oneTimePurchaseOfferDetails?.priceCurrencyCode, googleStoreProduct?.oneTimePurchaseOfferDetails?.priceCurrencyCode)
    }

    fun isNotNull(): Boolean{
        return fantasyStoreProduct != null && googleStoreProduct != null
    }

    /**
     * The app product is copied through its own getCopy, but the copy keeps the same
     * ProductDetails reference.
     */
    override fun getCopy(): StoreProduct {
        return StoreProduct(fantasyStoreProduct?.getCopy(), googleStoreProduct)
    }

    /**
     * Identity needs both the app product id and the ProductDetails productId to match.
     */
    override fun compareIdTo(other: StoreProduct): Boolean {
        return ContentComparator.areEqual(fantasyStoreProduct?.id, other.fantasyStoreProduct?.id)
            && ContentComparator.areEqual(googleStoreProduct?.productId, other.googleStoreProduct?.productId)
    }

    /**
     * Because && short-circuits, the billing fields are compared only when the app product
     * contents already match.
     */
    override fun compareContentsTo(other: StoreProduct): Boolean {
        return ContentComparator.areContentsEqual(fantasyStoreProduct, other.fantasyStoreProduct)
            && compareGoogleProductContents(other.googleStoreProduct)
    }

}
