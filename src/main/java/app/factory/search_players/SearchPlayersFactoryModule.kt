/*
 * Builds a SearchPlayersViewModelFactory from seven use cases handed in by the caller, passing
 * each one unchanged and by name into the factory's constructor. The class keeps no state of its
 * own.
 */
package app.factory.search_players

import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersFromCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowCoachPremiumFeatureInSearchPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class SearchPlayersFactoryModule {
    /**
     * Creates a new factory on each call. The trailing commas let a dependency be appended without
     * touching the previous line, but any parameter added to the factory's constructor also needs
     * a matching parameter and argument here.
     */
    fun createSearchPlayersViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getAllPlayersFromCurrentLeagueUseCase: GetAllPlayersFromCurrentLeagueUseCase,
        getClubsUseCase: GetClubsUseCase,
        getTutorialsUseCase: GetTutorialsUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        shouldShowCoachPremiumFeatureInSearchPlayersUseCase: ShouldShowCoachPremiumFeatureInSearchPlayersUseCase,
    ) = SearchPlayersViewModelFactory(
        analyticsUseCase = analyticsUseCase,
        userInteractionsUseCase = userInteractionsUseCase,
        getAllPlayersFromCurrentLeagueUseCase = getAllPlayersFromCurrentLeagueUseCase,
        getClubsUseCase = getClubsUseCase,
        getTutorialsUseCase = getTutorialsUseCase,
        isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
        shouldShowCoachPremiumFeatureInSearchPlayersUseCase = shouldShowCoachPremiumFeatureInSearchPlayersUseCase,
    )
}
