/*
 * Lets a ViewModelProvider build PlayerHistoryViewModel with the injected historical-values use
 * case.
 */
package fantastic.historicalvalue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticPlayerHistoricalFixtureValuesUseCase

import javax.inject.Inject

class PlayerHistoryViewModelFactory @Inject constructor(private val historicalValuesUseCase: GetFantasticPlayerHistoricalFixtureValuesUseCase) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a PlayerHistoryViewModel, so the unchecked cast
        // holds only when that class is requested.
        return PlayerHistoryViewModel(historicalValuesUseCase) as T
    }
}
