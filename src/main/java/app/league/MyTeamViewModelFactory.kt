/*
 * Builds LeagueHomeViewModel from six injected use cases when ViewModelProvider asks for a model.
 * The fragment passes this factory to ViewModelProvider, so create runs only when that owner has
 * no stored model yet.
 */
package app.league

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject

class MyTeamViewModelFactory @Inject constructor(
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored: every request gets a LeagueHomeViewModel, cast unchecked to T. The
     * factory therefore fits only callers that ask for that class, as the fragment does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeagueHomeViewModel(
            getCurrentWeekUseCase,
            getCurrentLeagueUseCase,
            getMyTeamUseCase,
            getUserPurchasedConsumablesUseCase,
            isLeagueAdminUserUseCase,
            getPremiumFeatureStateUseCase
        ) as T
    }
}
