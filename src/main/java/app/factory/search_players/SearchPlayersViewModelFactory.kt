/*
 * Creates SearchPlayersViewModel instances for Android's ViewModelProvider. Seven use cases enter
 * through the @Inject constructor or through SearchPlayersFactoryModule and are held in private
 * fields. They are passed by name into each view model built by create, so every view model from
 * one factory shares the same use-case objects.
 */
package app.factory.search_players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.market.search_players.activity.SearchPlayersViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersFromCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowCoachPremiumFeatureInSearchPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

class SearchPlayersViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getAllPlayersFromCurrentLeagueUseCase: GetAllPlayersFromCurrentLeagueUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowCoachPremiumFeatureInSearchPlayersUseCase: ShouldShowCoachPremiumFeatureInSearchPlayersUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a SearchPlayersViewModel, so callers must request that
     * class or a supertype of it. The provider calls this only when its store has no instance for
     * the key and keeps the one returned, so later requests reuse it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchPlayersViewModel(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase,
            getAllPlayersFromCurrentLeagueUseCase = getAllPlayersFromCurrentLeagueUseCase,
            getClubsUseCase = getClubsUseCase,
            getTutorialsUseCase = getTutorialsUseCase,
            isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
            shouldShowCoachPremiumFeatureInSearchPlayersUseCase = shouldShowCoachPremiumFeatureInSearchPlayersUseCase,
        ) as T
    }
}
