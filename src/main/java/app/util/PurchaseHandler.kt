/*
 * Supports the store flow by passing the product type of verified purchases to a callback and by
 * turning a product's micro-unit price into text.
 */
package app.util

import com.android.billingclient.api.ProductDetails
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import com.zenvivex.laligafantasy.business.utils.getPricingInfo
import javax.inject.Inject

class PurchaseHandler @Inject constructor() {
    /**
     * Determines the product type of the first verified purchase that has one
     * and executes the block with it
     */
    fun dispatchProductType(
        verifiedPurchases: List<FantasyStorePurchase>,
        block: (FantasyStoreProductTypes) -> Unit
    ) {
        // Only the first purchase with a product type counts; an empty result skips block, and
        // valueOf throws if that name matches no FantasyStoreProductTypes entry.
        verifiedPurchases.mapNotNull { it.productType }
            .firstOrNull()?.let {
                FantasyStoreProductTypes.valueOf(it)
            }?.let {
                block.invoke(it)
            }
    }

    fun formatPrice(productDetails: ProductDetails?): String {
        // Prices come in micros, so 1990000 gives "1.99"; missing details or pricing give an empty
        // string.
        val unit: Float = 1000000F
        return productDetails?.getPricingInfo()?.let {
            (it.priceAmountMicros / unit).toString()
        }.orEmpty()
    }

    companion object
}
