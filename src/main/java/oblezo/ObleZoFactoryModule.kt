package oblezo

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

/**
 * Has no state of its own. Every call to createObleZoViewModelFactory builds a new factory,
 * so callers that need one shared instance must keep it themselves.
 */
class ObleZoFactoryModule {

    /**
     * The parameters repeat the ObleZoViewModelFactory constructor one for one and in the
     * same order. Some names carry a "get" prefix the factory's do not, but they are forwarded by
     * position.
     */
    fun createObleZoViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        leagueTypesUseCase: LeagueTypesUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getMyLineupByWeekUseCase: GetMyLineupByWeekUseCase,
        getIdealElevenRewardWeekPlayerTeamIdsUseCase: GetIdealElevenRewardWeekPlayerTeamIdsUseCase,
        getIdealElevenTotalRewardAmountUseCase: GetIdealElevenTotalRewardAmountUseCase,
        collectAllRewardsUseCase: CollectAllRewardsUseCase,
        getShouldShowIdealElevenInformationDialogUseCase: GetShouldShowIdealElevenInformationDialogUseCase,
        updateShouldShowIdealElevenInformationDialogUseCase: UpdateShouldShowIdealElevenInformationDialogUseCase
    ): ObleZoViewModelFactory {
        // Adding or reordering a use case means updating this call, the factory constructor and
        // the ObleZoViewModel call in create together.
        return ObleZoViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            leagueTypesUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase,
            getAppAdvertisingDataUseCase,
            saveShownInterstitialAdUseCase,
            getMyLineupByWeekUseCase,
            getIdealElevenRewardWeekPlayerTeamIdsUseCase,
            getIdealElevenTotalRewardAmountUseCase,
            collectAllRewardsUseCase,
            getShouldShowIdealElevenInformationDialogUseCase,
            updateShouldShowIdealElevenInformationDialogUseCase
        )
    }
}
