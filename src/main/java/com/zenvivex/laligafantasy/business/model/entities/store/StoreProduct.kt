package com.zenvivex.laligafantasy.business.model.entities.store

import app.util.ContentComparator
import com.android.billingclient.api.ProductDetails
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import com.zenvivex.laligafantasy.business.utils.getOfferPricingPhase
import com.zenvivex.laligafantasy.business.utils.getTrialPricingPhase

/**
 * Pairs the app's own product with its billing ProductDetails; either side may be null.
 */
class StoreProduct(
        val fantasyStoreProduct: FantasyStoreProduct?,
        val googleStoreProduct: ProductDetails?
): RecyclerViewable<StoreProduct>{

    /**
     * Compares selected ProductDetails fields, including offer and trial pricing phases; a null
     * product on either side turns every field access into null.
     */
    private fun compareGoogleProductContents(other: ProductDetails?): Boolean {
        return ContentComparator.areEqual(other?.g(), googleStoreProduct?.g())
            && ContentComparator.areEqual(other?.a(), googleStoreProduct?.a())
            && ContentComparator.areEqual(other?.e(), googleStoreProduct?.e())
            && ContentComparator.areEqual(other?.b(), googleStoreProduct?.b())
            && ContentComparator.areEqual(other?.getOfferPricingPhase()?.c(), googleStoreProduct?.getOfferPricingPhase()?.c())
            && ContentComparator.areEqual(other?.getTrialPricingPhase()?.a(), googleStoreProduct?.getTrialPricingPhase()?.a())
            && ContentComparator.areEqual(other?.getOfferPricingPhase()?.a(), googleStoreProduct?.getOfferPricingPhase()?.a())
            && ContentComparator.areEqual(other?.c()?.b(), googleStoreProduct?.c()?.b())
            && ContentComparator.areEqual(other?.c()?.c(), googleStoreProduct?.c()?.c())
    }

    /**
     * True only when both the app product and the billing product are present.
     */
    fun isNotNull(): Boolean{
        return fantasyStoreProduct != null && googleStoreProduct != null
    }

    /**
     * Only the app product is copied; the same ProductDetails reference is shared with the copy.
     */
    override fun getCopy(): StoreProduct {
        return StoreProduct(fantasyStoreProduct?.getCopy(), googleStoreProduct)
    }

    /**
     * Identity needs both the app product id and the ProductDetails d() value to match.
     */
    override fun compareIdTo(other: StoreProduct): Boolean {
        return ContentComparator.areEqual(fantasyStoreProduct?.id, other.fantasyStoreProduct?.id)
            && ContentComparator.areEqual(googleStoreProduct?.d(), other.googleStoreProduct?.d())
    }

    /**
     * Both halves must match; the billing half uses the field list in
     * compareGoogleProductContents.
     */
    override fun compareContentsTo(other: StoreProduct): Boolean {
        return ContentComparator.areContentsEqual(fantasyStoreProduct, other.fantasyStoreProduct)
            && compareGoogleProductContents(other.googleStoreProduct)
    }

}
