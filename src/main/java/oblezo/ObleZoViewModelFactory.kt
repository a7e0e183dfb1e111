package oblezo

import androidx.lifecycle.ViewModel
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoViewModel
import com.zenvivex.laligafantasy.business.use_cases.CollectAllRewardsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenRewardWeekPlayerTeamIdsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenTotalRewardAmountUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetShouldShowIdealElevenInformationDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateShouldShowIdealElevenInformationDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

/**
 * The first six use cases go to IxdeVikViewModelFactory in its parameter order. The rest
 * are only used to build ObleZoViewModel. All fourteen are kept as properties so create can
 * pass them on.
 */
class ObleZoViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val currentWeekUseCase: GetCurrentWeekUseCase,
    private val availableWeeksUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val appConfigUseCase: IsAppConfigEnabledUseCase,
    private val appAdvertisingUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val myLineupByWeekUseCase: GetMyLineupByWeekUseCase,
    private val idealElevenRewardWeekPlayerTeamIdsUseCase: GetIdealElevenRewardWeekPlayerTeamIdsUseCase,
    private val idealElevenTotalRewardAmountUseCase: GetIdealElevenTotalRewardAmountUseCase,
    private val collectAllRewardsUseCase: CollectAllRewardsUseCase,
    private val shouldShowIdealElevenDialogUseCase: GetShouldShowIdealElevenInformationDialogUseCase,
    private val updateShouldShowIdealElevenDialogUseCase: UpdateShouldShowIdealElevenInformationDialogUseCase
): IxdeVikViewModelFactory(
    analyticsUseCase,
    userInteractionsUseCase,
    leagueTypesUseCase,
    currentWeekUseCase,
    availableWeeksUseCase,
    appConfigUseCase
){

    /**
     * This override replaces the superclass create, so it always returns a new
     * ObleZoViewModel whatever modelClass asks for. The cast is unchecked, so asking for
     * another type fails only where the result is used. Arguments follow the ObleZoViewModel
     * constructor order: the six shared use cases first, then the eight specific to this screen.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ObleZoViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            leagueTypesUseCase,
            currentWeekUseCase,
            availableWeeksUseCase,
            appConfigUseCase,
            appAdvertisingUseCase,
            saveShownInterstitialAdUseCase,
            myLineupByWeekUseCase,
            idealElevenRewardWeekPlayerTeamIdsUseCase,
            idealElevenTotalRewardAmountUseCase,
            collectAllRewardsUseCase,
            shouldShowIdealElevenDialogUseCase,
            updateShouldShowIdealElevenDialogUseCase
        ) as T
    }
}
