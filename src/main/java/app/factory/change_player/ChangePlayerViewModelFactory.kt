/*
 * Supplies ChangePlayerViewModel instances to Android's ViewModelProvider, carrying the ten use
 * cases the view model needs. The use cases arrive through the constructor, which javax.inject's
 * @Inject marks for a dependency injector, or through ChangePlayerFactoryModule. They are stored
 * in private fields and passed unchanged into every view model that create builds, so all view
 * models made by one factory share the same use-case objects.
 */
package app.factory.change_player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.my_team.change_player.ChangePlayerViewModel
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
import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to override create. The provider calls create when its store has
 * no view model for the requested key, then keeps the result, so later requests against the same
 * store get the stored instance rather than a new one.
 */
class ChangePlayerViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getAvailablePlayersForLineupChangesByPositionUseCase: GetAvailablePlayersForLineupChangesByPositionUseCase,
    private val getAvailablePlayersForBenchChangesByPositionUseCase: GetAvailablePlayersForBenchChangesByPositionUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The modelClass argument is never read: whatever class is requested, a ChangePlayerViewModel
     * comes back. This factory must therefore only be used to request ChangePlayerViewModel or one
     * of its supertypes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangePlayerViewModel(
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
        ) as T
    }
}
