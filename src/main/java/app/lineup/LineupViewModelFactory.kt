/*
 * Builds LineupViewModel instances from fourteen injected use cases, passing them straight to its
 * constructor. The injection framework fills the @Inject constructor, the factory keeps each use
 * case as a field, and every create call hands those same instances, in the same order, to a new
 * LineupViewModel. Apart from those references it holds no state, and whatever class is requested,
 * the result is a LineupViewModel cast to T.
 */
package app.lineup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to plug into ViewModelProvider; overriding create replaces the
 * base class's reflective no-argument construction, which LineupViewModel could not use.
 */
class LineupViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
    private val getPremiumAndStandardTacticalFormationsUseCase: GetPremiumAndStandardTacticalFormationsUseCase,
    private val shouldShowCaptainSelectorCTAUseCase: ShouldShowCaptainSelectorCTAUseCase,
    private val setCaptainSelectorCTAAsShownUseCase: SetCaptainSelectorCTAAsShownUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val shouldShowInvalidPremiumTacticalFormationNotificationUseCase: ShouldShowInvalidPremiumTacticalFormationNotificationUseCase,
    private val shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
    private val getMyLineupUseCase: GetMyLineupUseCase,
    private val updateMyLineupLocallyUseCase: UpdateMyLineupLocallyUseCase,
    private val updateMyLineupRemotelyUseCase: UpdateMyLineupRemotelyUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val getMyRemotelySavedLineupUseCase: GetMyRemotelySavedLineupUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Because T is erased, the cast is not checked here, so asking for an unrelated class fails
     * only where the result is used as T. Each call builds a new view model; reuse across
     * configuration changes comes from the ViewModelProvider's store, not from this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LineupViewModel(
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
        ) as T
}
