/*
 * Creates a StoreViewModelFactory from dependencies passed in by the caller, through a plain
 * method on an unannotated class. Each call returns a new factory. Nothing is cached and the class
 * holds no state.
 */
package app.store.viewmodel

import app.util.PurchaseHandler
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.BuyProductUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumeSinglePurchaseUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifySinglePurchaseUseCase

class StoreViewModelFactoryModule {

    fun createStoreViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getStoreProductsUseCase: GetStoreProductsUseCase,
        buyProductUseCase: BuyProductUseCase,
        verifySinglePurchaseUseCase: VerifySinglePurchaseUseCase,
        consumeSinglePurchaseUseCase: ConsumeSinglePurchaseUseCase,
        appStoreUtils: PurchaseHandler
    ): StoreViewModelFactory {
        // All seven parameters have distinct types, so an argument in the wrong position fails to
        // compile rather than silently swapping dependencies.
        return StoreViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getStoreProductsUseCase,
            buyProductUseCase,
            verifySinglePurchaseUseCase,
            consumeSinglePurchaseUseCase,
            appStoreUtils
        )
    }
}
