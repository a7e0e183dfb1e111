/*
 * Builds the store catalogue by loading fantasy products from StoreRepository, optionally keeping
 * only production-available ones, querying Google Play details for them and pairing each product
 * with its details. execute chains these steps in one Single, so any repository error or a null
 * androidId ends it with an error. The final list is ordered by sortingId, nulls first.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import store.billing.PurchaseRepository
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import app.resources.BuildConfig
import app.fantasy.store.StoreRepository
import io.reactivex.Single
import javax.inject.Inject

class GetStoreProductsUseCase
@Inject constructor(
    private val googleStoreRepository: PurchaseRepository,
    private val fantasyStoreRepository: StoreRepository,
) {
    private fun getGoogleProducts(fantasyProducts: List<FantasyStoreProduct>):
            Single<List<ProductDetails>> {
        // Subscriptions are queried as "subs" and consumables as "inapp"; products of any other
        // type are never sent, so they get no details.
        val subscriptions = fantasyProducts
            .filter { it.type == FantasyStoreProductTypes.SUBSCRIPTION }
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.androidId!!)
                    .setProductType("subs")
                    .build()
            }
        val onetimePurchase = fantasyProducts
            .filter { it.type == FantasyStoreProductTypes.CONSUMABLE }
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.androidId!!)
                    .setProductType("inapp")
                    .build()
            }
        return googleStoreRepository.loadProductDetails(subscriptions, onetimePurchase)
    }

    private fun filterProAvailableOnesIfProceed(fantasyProducts: List<FantasyStoreProduct>):
            List<FantasyStoreProduct> {
        // With the build flag set, only products whose isAvailableInPro is exactly 1 are kept.
        if (BuildConfig.SHOW_ONLY_PRODUCTION_STORE_PRODUCTS) {
            return fantasyProducts.filter { it.isAvailableInPro == 1 }
        }
        return fantasyProducts
    }

    internal fun composeStoresProductsInformation(
        fantasyStoreProducts: List<FantasyStoreProduct>,
        googleStoreProducts: List<ProductDetails>,
    ): List<StoreProduct> {
        val finalStoreProducts: MutableList<StoreProduct> = mutableListOf()

        // Both lists are sorted by id and then walked in lockstep, pairing entries by position
        // rather than by searching for a matching id.
        val sortedFantasyStoreProducts =
            fantasyStoreProducts.sortedBy { it.androidId }

        val sortedGoogleStoreProducts =
            googleStoreProducts.sortedBy { it.productId }

        val fantasyIterator = sortedFantasyStoreProducts.iterator()
        val googleIterator = sortedGoogleStoreProducts.iterator()
        // The loop stops when either list runs out, so the result has the smaller size. Example:
        // fantasy ids a, b and details a, c give (a, details a) and (b, null).
        while (fantasyIterator.hasNext() && googleIterator.hasNext()) {
            val fantasyProduct = fantasyIterator.next()
            val googleProduct = googleIterator.next()

            val storeProduct =
                if (fantasyProduct.androidId == googleProduct.productId) {
                    StoreProduct(fantasyProduct, googleProduct)
                } else {
                    StoreProduct(fantasyProduct, null)
                }

            finalStoreProducts.add(storeProduct)
        }

        return finalStoreProducts
    }

    fun execute(): Single<List<StoreProduct>> {
        // The filtered list is both queried and paired, so filtered-out products never appear.
        return fantasyStoreRepository.getStoreProducts()
            .map {
                filterProAvailableOnesIfProceed(it)
            }.flatMap { fantasyProductsToGoogle ->
                getGoogleProducts(fantasyProductsToGoogle)
                    .map { googeleProductsList ->
                        composeStoresProductsInformation(
                            fantasyProductsToGoogle,
                            googeleProductsList
                        )
                    }
            }.map { storeProducts ->
                // sort by sorting id
                storeProducts.sortedBy { it.fantasyStoreProduct?.sortingId }
            }
    }
}
