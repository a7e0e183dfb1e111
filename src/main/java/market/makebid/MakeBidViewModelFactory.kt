/*
 * ViewModelProvider factory that builds MakeBidViewModel from three injected use cases. The dialog
 * uses it to get its view model.
 */
package market.makebid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeBidUseCase
import javax.inject.Inject

class MakeBidViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val makeBidUseCase: MakeBidUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * This always builds a MakeBidViewModel, whatever modelClass asks for, and casts it to T. The
     * dialog only asks for MakeBidViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return MakeBidViewModel(
            getMyTeamFinanceUseCase, getAPlayerFromMarketWithMarketDataUseCase, makeBidUseCase
        ) as T
    }
}
