/*
 * Builds a ChangePlayerViewModelFactory from ten use cases that the caller supplies, so code that
 * assembles the change-player screen can get the factory through one method call instead of the
 * factory's injected constructor. The class holds no state. Every value flows straight from the
 * method's parameters into the factory's constructor, and the factory then hands those same
 * objects to each ChangePlayerViewModel it creates.
 */
package app.factory.change_player

import com.zenvivex.laligafantasy.business.use_cases.GetAvailablePlayersForBenchChangesByPositionUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailablePlayersForLineupChangesByPositionUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

/**
 * Has no fields or constructor arguments, so every instance behaves the same and one can be
 * created wherever the factory is needed.
 */
class ChangePlayerFactoryModule {
    /**
     * Returns a new factory on every call, and the inferred return type is
     * ChangePlayerViewModelFactory. Arguments are passed on by name, so adding or renaming a
     * dependency in the factory's constructor means adding the matching parameter here too, or
     * this call stops compiling.
     */
    fun createChangePlayerViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getAvailablePlayersForLineupChangesByPositionUseCase: GetAvailablePlayersForLineupChangesByPositionUseCase,
        getAvailablePlayersForBenchChangesByPositionUseCase: GetAvailablePlayersForBenchChangesByPositionUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
    ) = ChangePlayerViewModelFactory(
        analyticsUseCase = analyticsUseCase,
        userInteractionsUseCase = userInteractionsUseCase,
        getAvailableWeeksUseCase = getAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase = getAppAdvertisingDataUseCase,
        getAvailablePlayersForLineupChangesByPositionUseCase = getAvailablePlayersForLineupChangesByPositionUseCase,
        getAvailablePlayersForBenchChangesByPositionUseCase = getAvailablePlayersForBenchChangesByPositionUseCase,
        isLeagueConfigurationActiveUseCase = isLeagueConfigurationActiveUseCase,
        getLoansDurationInFixturesIfAvailableUseCase = getLoansDurationInFixturesIfAvailableUseCase,
        getPremiumFeatureStateUseCase = getPremiumFeatureStateUseCase,
        isCurrentLeaguePrivateUseCase = isCurrentLeaguePrivateUseCase
    )
}
