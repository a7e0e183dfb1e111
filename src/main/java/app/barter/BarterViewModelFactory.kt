/*
 * Builds BarterViewModel for ViewModelProvider, passing on the three use cases that are injected
 * into this factory. The same use case instances go to every view model it creates.
 */
package app.barter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetBarterAvailablePlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetBarterUnavailablePlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import javax.inject.Inject

class BarterViewModelFactory @Inject constructor(private val availablePlayersUseCase: GetBarterAvailablePlayersUseCase,
                                                 private val unavailablePlayersUseCase: GetBarterUnavailablePlayersUseCase,
                                                 private val loanDurationUseCase: GetLoansDurationInFixturesIfAvailableUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so only a request for BarterViewModel
        // gets the type it asked for.
        return BarterViewModel(availablePlayersUseCase, unavailablePlayersUseCase, loanDurationUseCase) as T
    }
}
