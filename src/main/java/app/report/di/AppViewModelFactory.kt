/*
 * Supplies view models to Android's ViewModelProvider by holding a fixed set of injected use cases
 * and passing them to a new PlayerDetailViewModel on every create call. The use cases arrive once,
 * either through the injected constructor or through ViewModelFactoryProvider. Every view model
 * built by one factory therefore shares the same use case objects. Nothing here caches a view
 * model: reuse across configuration changes comes from the ViewModelProvider store that calls
 * create. The constructor order mirrors PlayerDetailViewModel's parameter order, because create
 * passes the arguments positionally.
 */
package app.report.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailViewModel
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateCyvaVanUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to override create. Each of the twenty-two private fields is a
 * use case that is kept just to be forwarded, in this same order, into the view model constructor.
 * Adding a dependency to PlayerDetailViewModel means adding it here and in create.
 */
class AppViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAPlayerInfoUseCase: GetAPlayerInfoUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateCyvaVanUseCase: UpdateCyvaVanUseCase,
    private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
    private val cancelBidUseCase: CancelBidUseCase,
    private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
    private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
    private val finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val getInfoHtmlModalUseCase: GetInfoHtmlModalUseCase,
) :
    ViewModelProvider.NewInstanceFactory() {

    // Always builds the player detail view model, whatever class is requested.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of type erasure, the cast to T is not checked at runtime inside this method. A
        // request for a class other than PlayerDetailViewModel or one of its supertypes fails only
        // where the caller uses the result as that type. The arguments are positional, but all
        // twenty-two use case types differ, so passing them in the wrong order fails to compile.
        return PlayerDetailViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            isAppConfigEnabledUseCase,
            getAppAdvertisingDataUseCase,
            getCurrentWeekUseCase,
            getAPlayerInfoUseCase,
            getAvailableWeeksUseCase,
            getCurrentLeagueUseCase,
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateCyvaVanUseCase,
            removeAPlayerFromSaleUseCase,
            immediateSellPlayerUseCase,
            cancelBidUseCase,
            cancelABuyOfferUseCase,
            cancelALoanOfferUseCase,
            finalizeAnOngoingLoanUseCase,
            getPremiumFeatureStateUseCase,
            isCurrentLeaguePrivateUseCase,
            isLeagueAdminUserUseCase,
            getUserPurchasedConsumablesUseCase,
            getInfoHtmlModalUseCase
        ) as T
    }
}
