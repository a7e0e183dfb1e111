/*
 * Loads store products on the io scheduler and publishes the list through LiveData. Progress is
 * toggled around the call, and errors are routed to operationFail.
 */
package app.store.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import io.reactivex.schedulers.Schedulers
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import javax.inject.Inject

class StoreProductsViewModel @Inject constructor(
        private val getStoreProductsUseCase: GetStoreProductsUseCase,
) : BaseViewModel() {

    private val _products = MutableLiveData<List<StoreProduct>>()
    val products: LiveData<List<StoreProduct>>
        get() = _products

    fun loadProducts() {
        disposables.add(getStoreProductsUseCase.execute()
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ _products.postValue(it) }, ::operationFail))
    }
}
