/*
 * Builds the PurchaseViewModelFactory that StoreFragment receives by injection. The method takes
 * the store's use cases and the PurchaseHandler and passes each one straight through to the
 * factory, with no logic of its own.
 */
package app.store.ui

import app.util.PurchaseHandler
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.InvalidateFantasyStoreDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase

class StoreViewModelModule {
    fun createStoreViewModelFactory(
        verifyPurchasesUseCase: VerifyPurchasesUseCase,
        updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
        consumePurchasesUseCase: ConsumePurchasesUseCase,
        appStoreUtils: PurchaseHandler,
        arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
        invalidateStoreProductsUseCase: InvalidateFantasyStoreDataUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    ): PurchaseViewModelFactory {
        // The arguments are positional, so their order must match the PurchaseViewModelFactory
        // constructor. Swapping two parameters of the same type would not be caught by the
        // compiler.
        return PurchaseViewModelFactory(
            verifyPurchasesUseCase,
            updateIfNoAdsSubscriptionIsActiveUseCase,
            consumePurchasesUseCase,
            appStoreUtils,
            arePremiumLeaguesActiveUseCase,
            invalidateStoreProductsUseCase,
            getUserPurchasedConsumablesUseCase,
        )
    }
}
