/*
 * Creates StoreViewModel instances for ViewModelProvider from dependencies supplied by injection.
 * The factory holds the same seven dependencies as StoreViewModel and passes them to its
 * constructor in the same order.
 */
package app.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.PurchaseHandler
import com.zenvivex.laligafantasy.business.use_cases.GetSortedPremiumFeaturesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import javax.inject.Inject

class StoreViewModelFactory
@Inject
constructor(
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val getSortedPremiumFeaturesUseCase: GetSortedPremiumFeaturesUseCase,
    private val getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val appStoreUtils: PurchaseHandler
) : ViewModelProvider.NewInstanceFactory() {

    // modelClass is never checked and the result is an unchecked cast to T, so this factory can
    // only serve requests for StoreViewModel or a supertype of it; any other class fails with a
    // cast error where the result is used. Each call builds a new instance that shares the
    // dependencies held by this factory.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreViewModel(
            getUserPurchasedConsumablesUseCase,
            getSortedPremiumFeaturesUseCase,
            getPremiumLeagueUpgradesProductInfoUseCase,
            verifyPurchasesUseCase,
            updateIfNoAdsSubscriptionIsActiveUseCase,
            consumePurchasesUseCase,
            appStoreUtils
        ) as T
    }
}
