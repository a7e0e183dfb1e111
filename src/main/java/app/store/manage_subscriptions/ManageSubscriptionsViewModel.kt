/*
 * Loads the subscription store products, wraps each one as a SubscriptionProductItem and publishes
 * the list through products for the fragment to observe.
 */
package app.store.manage_subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.util.ErrorRecovery
import com.zenvivex.laligafantasy.business.use_cases.store.GetSubscriptionStoreProductsUseCase
import javax.inject.Inject

class ManageSubscriptionsViewModel @Inject constructor(
    private val getSubscriptionStoreProductsUseCase: GetSubscriptionStoreProductsUseCase,
) :
    BaseViewModel() {

        private val productsData = MutableLiveData<List<SubscriptionProductItem>>()
        val products :LiveData<List<SubscriptionProductItem>> get() = productsData


    fun loadSubscriptionProducts() {

        disposables.add(
            getSubscriptionStoreProductsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .onErrorResumeNext(ErrorRecovery.handleError { emitError(it) })
                .map { products ->
                    products.map { SubscriptionProductItem(it)
                    }
                }
                .subscribe(
                    { productsData.postValue(it) },
                    ::operationFail
                )
        )

    }
}
