/*
 * Supplies a LineupViewModelFactory by passing fourteen use cases through unchanged to its
 * constructor. The class holds no state and carries no annotations, so whoever calls
 * provideLineupViewModelFactory must supply every use case, and each call returns a new factory.
 * The parameter list mirrors both the factory's constructor and the argument list of its create
 * method.
 */
package app.lineup

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyRemotelySavedLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumAndStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SetCaptainSelectorCTAAsShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowCaptainSelectorCTAUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateMyLineupLocallyUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateMyLineupRemotelyUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowIncompleteLineupNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowInvalidPremiumTacticalFormationNotificationUseCase

class LineupViewModelModule {
    /**
     * The parameter order matches the factory constructor. All fourteen types differ, so the
     * compiler rejects a misplaced argument. Adding a use case to LineupViewModel means extending
     * this list, the factory's fields and its create call together, or the new dependency never
     * reaches the view model.
     */
    fun provideLineupViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase,
        saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
        getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
        getPremiumAndStandardTacticalFormationsUseCase: GetPremiumAndStandardTacticalFormationsUseCase,
        shouldShowCaptainSelectorCTAUseCase: ShouldShowCaptainSelectorCTAUseCase,
        setCaptainSelectorCTAAsShownUseCase: SetCaptainSelectorCTAAsShownUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        shouldShowInvalidPremiumTacticalFormationNotificationUseCase: ShouldShowInvalidPremiumTacticalFormationNotificationUseCase,
        shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
        getMyLineupUseCase: GetMyLineupUseCase,
        updateMyLineupLocallyUseCase: UpdateMyLineupLocallyUseCase,
        updateMyLineupRemotelyUseCase: UpdateMyLineupRemotelyUseCase,
        getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
        getMyRemotelySavedLineupUseCase: GetMyRemotelySavedLineupUseCase,
    ) = LineupViewModelFactory(
        leagueTypesUseCase,
        saveInAppNotificationShownUseCase,
        getStandardTacticalFormationsUseCase,
        getPremiumAndStandardTacticalFormationsUseCase,
        shouldShowCaptainSelectorCTAUseCase,
        setCaptainSelectorCTAAsShownUseCase,
        getAppAdvertisingDataUseCase,
        shouldShowInvalidPremiumTacticalFormationNotificationUseCase,
        shouldShowIncompleteLineupNotificationUseCase,
        getMyLineupUseCase,
        updateMyLineupLocallyUseCase,
        updateMyLineupRemotelyUseCase,
        getAPlayerFromMyTeamWithMarketDataUseCase,
        getMyRemotelySavedLineupUseCase,
    )
}
