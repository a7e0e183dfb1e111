package app.interactions2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexViewModel
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase

import javax.inject.Inject

/**
 * Despite the package name, this factory produces only GarnoBexViewModel.
 */
class InteractionsViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked, so any request gets a GarnoBexViewModel. Because the cast to T
     * is unchecked, asking for another class throws ClassCastException where the caller uses the
     * result, not here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GarnoBexViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateUserHasDoneMoreThanNBuyoutClausesUseCase,
            isLeagueAdminUserUseCase,
            getUserPurchasedConsumablesUseCase,
        ) as T
    }
}
