/*
 * Supplies MarketDropViewModel, built from the two injected use cases, to ViewModelProvider.
 */
package market.drop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetDropGeneralCalneVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import javax.inject.Inject

class MarketDropViewModelFactory @Inject constructor(
    private val dropStatsUseCase: GetDropGeneralCalneVikUseCase,
    private val advertisingDataUseCase: GetAppAdvertisingDataUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MarketDropViewModel(
            dropStatsUseCase,
            advertisingDataUseCase
        ) as T
    }
}
