/*
 * Builds StoreProductsViewModel with the injected use case for ViewModelProvider.
 */
package app.store.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import javax.inject.Inject

class StoreProductsViewModelFactory @Inject constructor(
        private val getStoreProductsUseCase: GetStoreProductsUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not inspected, so every request returns a StoreProductsViewModel, cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return StoreProductsViewModel(getStoreProductsUseCase) as T
    }
}
