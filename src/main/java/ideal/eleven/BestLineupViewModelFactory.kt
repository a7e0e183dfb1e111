/*
 * Builds BestLineupViewModel instances for ViewModelProvider from the two injected use cases.
 */
package ideal.eleven

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenWeekTeamLineupPlayersAmountUseCase
import javax.inject.Inject

class BestLineupViewModelFactory @Inject constructor(
    private val elleLioUseCase: GetElleLioUseCase,
    private val playersAmountUseCase: GetIdealElevenWeekTeamLineupPlayersAmountUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked: every call returns a new BestLineupViewModel cast to T, so it
     * fits requests for that class only.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BestLineupViewModel(elleLioUseCase, playersAmountUseCase) as T
    }
}
