/*
 * Builds an AppViewModelFactory by hand from twenty-two use cases passed in as arguments, without
 * going through the factory's injected constructor. The class keeps no state, so one instance can
 * create any number of factories. Those factories share nothing except the use case objects the
 * caller passes in. Control goes straight through: the caller supplies the use cases and
 * createViewModelFactory forwards them by name into the factory constructor. The returned factory
 * later hands them positionally to PlayerDetailViewModel in its create method.
 */
package app.report.di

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

/**
 * Has no fields and only a default constructor, so it holds nothing between calls and any instance
 * gives the same result for the same arguments.
 */
class ViewModelFactoryProvider {

    /**
     * Each parameter maps one-to-one onto the AppViewModelFactory constructor parameter with the
     * same name. A use case added to the view model must therefore be added in three places: here,
     * in the factory constructor and in its create call. All parameters are non-null Kotlin types,
     * so a Java caller passing null gets a NullPointerException when the function is entered,
     * before any factory is built.
     */
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAPlayerInfoUseCase: GetAPlayerInfoUseCase,
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
        updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
        updateCyvaVanUseCase: UpdateCyvaVanUseCase,
        removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
        immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
        cancelBidUseCase: CancelBidUseCase,
        cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
        getInfoHtmlModalUseCase: GetInfoHtmlModalUseCase
    ): AppViewModelFactory {

        // Named arguments keep this call correct even if the factory's constructor parameters are
        // reordered, unlike the positional call inside AppViewModelFactory.create. Every use case
        // is passed through unchanged, and a new factory instance is returned on each call.
        return AppViewModelFactory(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase,
            isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
            getAppAdvertisingDataUseCase = getAppAdvertisingDataUseCase,
            getCurrentWeekUseCase = getCurrentWeekUseCase,
            getAPlayerInfoUseCase = getAPlayerInfoUseCase,
            getAvailableWeeksUseCase = getAvailableWeeksUseCase,
            getCurrentLeagueUseCase = getCurrentLeagueUseCase,
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase = checkIfUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateUserHasDoneMoreThanNBuyoutClausesUseCase = updateUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateCyvaVanUseCase = updateCyvaVanUseCase,
            removeAPlayerFromSaleUseCase = removeAPlayerFromSaleUseCase,
            immediateSellPlayerUseCase = immediateSellPlayerUseCase,
            cancelBidUseCase = cancelBidUseCase,
            cancelABuyOfferUseCase = cancelABuyOfferUseCase,
            cancelALoanOfferUseCase = cancelALoanOfferUseCase,
            finalizeAnOngoingLoanUseCase = finalizeAnOngoingLoanUseCase,
            getPremiumFeatureStateUseCase = getPremiumFeatureStateUseCase,
            isCurrentLeaguePrivateUseCase = isCurrentLeaguePrivateUseCase,
            isLeagueAdminUserUseCase = isLeagueAdminUserUseCase,
            getUserPurchasedConsumablesUseCase = getUserPurchasedConsumablesUseCase,
            getInfoHtmlModalUseCase = getInfoHtmlModalUseCase
        )
    }
}
