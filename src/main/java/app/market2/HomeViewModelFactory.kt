/*
 * Supplies ViewModelProvider with MarketBubbleViewModel instances. Dagger injects seven use cases
 * into this factory, and it holds them until create passes each one on. Every view model it builds
 * therefore shares the same use case objects that this factory received.
 */
package app.market2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase
import javax.inject.Inject

/**
 * create passes these by position in this same order, so any change to this list has to stay in
 * step with the argument order used for MarketBubbleViewModel below.
 */
class HomeViewModelFactory @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored: each call builds a new MarketBubbleViewModel and casts
     * it to T unchecked. This factory should therefore be used only to obtain that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MarketBubbleViewModel(
            saveInAppNotificationShownUseCase,
            getTutorialsUseCase,
            getCurrentLeagueUseCase,
            isLeagueConfigurationActiveUseCase,
            isAppConfigEnabledUseCase,
            shouldShowNegativeBalanceNotificationUseCase,
            getMyTeamFinanceUseCase
        ) as T
    }
}
