/*
 * Passes the injected use case to ConsumablePurchasesHistoricalFactory and returns what it creates
 * as the requested ViewModel.
 */
package purchases.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.store.GetConsumablePurchasesHistoricalByUserUseCase
import javax.inject.Inject

/**
 * Supplies ConsumablePurchasesHistoricalViewModel with its use case.
 */
class ConsumablePurchasesHistoricalViewModelFactory @Inject constructor(
    private val getConsumablePurchasesHistoricalByUserUseCase: GetConsumablePurchasesHistoricalByUserUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read: every request gets the object from
     * ConsumablePurchasesHistoricalFactory, and the unchecked cast never compares it with
     * modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConsumablePurchasesHistoricalFactory().create(getConsumablePurchasesHistoricalByUserUseCase) as T
}
