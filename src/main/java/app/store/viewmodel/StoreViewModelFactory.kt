/*
 * Builds StoreViewModel from the store use cases and the purchase handler, all received through
 * constructor injection. Each create call makes a fresh view model, but every one of them gets the
 * same seven dependency instances held by this factory.
 */
package app.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.PurchaseHandler
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.BuyProductUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumeSinglePurchaseUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifySinglePurchaseUseCase
import javax.inject.Inject

class StoreViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val buyProductUseCase: BuyProductUseCase,
    private val verifySinglePurchaseUseCase: VerifySinglePurchaseUseCase,
    private val consumeSinglePurchaseUseCase: ConsumeSinglePurchaseUseCase,
    private val appStoreUtils: PurchaseHandler
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted, so a StoreViewModel is returned for any request and cast
     * unchecked to T. It must be used only where that class is expected. Arguments follow the view
     * model's constructor order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getStoreProductsUseCase,
            buyProductUseCase,
            verifySinglePurchaseUseCase,
            consumeSinglePurchaseUseCase,
            appStoreUtils
        ) as T
    }
}
