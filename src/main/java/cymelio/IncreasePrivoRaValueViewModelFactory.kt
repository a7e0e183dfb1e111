package cymelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IncreasePrivoRaValueUseCase
import javax.inject.Inject

class IncreasePrivoRaValueViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val increasePrivoRaValueUseCase: IncreasePrivoRaValueUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked, so every request gets an IncreasePrivoRaValueViewModel.
     * Asking this factory for any other class fails with ClassCastException where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IncreasePrivoRaValueViewModel(getMyTeamFinanceUseCase, getAPlayerFromMyTeamWithMarketDataUseCase, increasePrivoRaValueUseCase) as T
    }
}
