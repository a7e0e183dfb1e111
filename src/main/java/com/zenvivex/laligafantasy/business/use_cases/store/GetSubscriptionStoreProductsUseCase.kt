/*
 * Narrows the full store product list to subscription products; entries with a null
 * fantasyStoreProduct are dropped.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import io.reactivex.Single
import javax.inject.Inject

class GetSubscriptionStoreProductsUseCase
@Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
) {
    fun execute(): Single<List<StoreProduct>> {
        return getStoreProductsUseCase.execute()
            .map { products ->
                products.filter { it.fantasyStoreProduct?.type == FantasyStoreProductTypes.SUBSCRIPTION }
            }
    }
}
