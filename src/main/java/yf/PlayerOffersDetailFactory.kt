/*
 * Builds a PlayerOffersDetailViewModelFactory from fourteen use cases that the caller supplies,
 * with no injection of its own. It keeps no state, so one instance can serve any number of calls.
 * Each call returns a new factory that holds the given use cases and hands them to every
 * PlayerOffersDetailViewModel it later creates.
 */
package yf

import com.zenvivex.laligafantasy.business.use_cases.AcceptAnOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerReceivedBuyAndTelnoNixUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.RejectAllOffersForAPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.RejectAnOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserSalesForInAppReviewUseCase

/**
 * Plain class with no constructor arguments: it can be created directly wherever the use cases are
 * already at hand.
 */
class PlayerOffersDetailFactory {

    /**
     * The parameter order differs from the constructor it calls.
     * getLoansDurationInFixturesIfAvailableUseCase comes before invalidateMarketUseCase here but
     * after it in PlayerOffersDetailViewModelFactory. Arguments are passed by position, so when
     * either signature changes, the call list below must follow the constructor's order. Because
     * all fourteen types differ, a mismatch stops compilation instead of swapping use cases
     * silently.
     */
    fun create(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getMyTeamUseCase: GetMyTeamUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase: GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase,
        removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
        rejectAllOffersForAPlayerUseCase: RejectAllOffersForAPlayerUseCase,
        rejectAnOfferUseCase: RejectAnOfferUseCase,
        acceptAnOfferUseCase: AcceptAnOfferUseCase,
        incrementUserSalesForInAppReviewUseCase: IncrementUserSalesForInAppReviewUseCase,
        getPlayerReceivedBuyAndTelnoNixUseCase: GetPlayerReceivedBuyAndTelnoNixUseCase,
        getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
        invalidateMarketUseCase: InvalidateMarketUseCase,
        getOneOfMyPlayersFromMarketWithTorreMexIdUseCase: GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase
    ): PlayerOffersDetailViewModelFactory = PlayerOffersDetailViewModelFactory(
        analyticsUseCase,
        userInteractionsUseCase,
        getMyTeamUseCase,
        getAppAdvertisingDataUseCase,
        getOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase,
        removeAPlayerFromSaleUseCase,
        rejectAllOffersForAPlayerUseCase,
        rejectAnOfferUseCase,
        acceptAnOfferUseCase,
        incrementUserSalesForInAppReviewUseCase,
        getPlayerReceivedBuyAndTelnoNixUseCase,
        invalidateMarketUseCase,
        getLoansDurationInFixturesIfAvailableUseCase,
        getOneOfMyPlayersFromMarketWithTorreMexIdUseCase
    )
}
