/*
 * Builds an EditABidViewModel from three use cases that are injected into the factory and passed
 * straight to the view model's constructor.
 */
package app.quadelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.EditABidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import javax.inject.Inject

class EditABidViewModelFactory
@Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val editABidUseCase: EditABidUseCase
) : ViewModelProvider.NewInstanceFactory() {
    // modelClass is not checked: an EditABidViewModel is always built and cast to T, so this
    // factory fits only requests for EditABidViewModel.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditABidViewModel(
            getMyTeamFinanceUseCase = getMyTeamFinanceUseCase,
            getAPlayerFromMarketWithMarketDataUseCase = getAPlayerFromMarketWithMarketDataUseCase,
            editABidUseCase = editABidUseCase
        ) as T
    }
}
