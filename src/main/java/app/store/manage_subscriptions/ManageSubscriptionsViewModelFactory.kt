/*
 * Builds ManageSubscriptionsViewModel for ViewModelProvider and passes in the injected use case.
 */
package app.store.manage_subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.store.GetSubscriptionStoreProductsUseCase
import javax.inject.Inject

class ManageSubscriptionsViewModelFactory @Inject constructor(
    private val getSubscriptionStoreProductsUseCase: GetSubscriptionStoreProductsUseCase,
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: this factory returns a ManageSubscriptionsViewModel for any
        // request, cast to T without a check.
        return ManageSubscriptionsViewModel(
            getSubscriptionStoreProductsUseCase = getSubscriptionStoreProductsUseCase,
        ) as T
    }
}
