/*
 * Builds PurchaseViewModel instances for ViewModelProvider from dependencies that are injected
 * into the factory itself. create ignores the requested class and always returns a new
 * PurchaseViewModel cast to T, forwarding the seven use cases and the handler unchanged.
 */
package app.store.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.PurchaseHandler
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.InvalidateFantasyStoreDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import javax.inject.Inject

class PurchaseViewModelFactory @Inject constructor(
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val appStoreUtils: PurchaseHandler,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
    private val invalidateStoreProductsUseCase: InvalidateFantasyStoreDataUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked and modelClass is never consulted, so callers must request
     * PurchaseViewModel. Asking for any other class yields a PurchaseViewModel typed as T, and the
     * failure only surfaces where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // Argument order must match PurchaseViewModel's constructor. Each call creates a new
        // instance that shares these same injected dependencies.
        return PurchaseViewModel(
            verifyPurchasesUseCase,
            updateIfNoAdsSubscriptionIsActiveUseCase,
            consumePurchasesUseCase,
            appStoreUtils,
            arePremiumLeaguesActiveUseCase,
            invalidateStoreProductsUseCase,
            getUserPurchasedConsumablesUseCase
        ) as T
    }
}
