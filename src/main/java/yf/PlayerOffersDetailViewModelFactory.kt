/*
 * Creates PlayerOffersDetailViewModel for ViewModelProvider. It receives fourteen use cases
 * through constructor injection or from PlayerOffersDetailFactory and keeps them as fields. It
 * passes them on every time the provider asks for a new view model. The provider calls create only
 * when its store holds no instance for the key. So one factory can create several view models, one
 * per owner, and they all get the same use case objects.
 */
package yf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import javax.inject.Inject
import com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailViewModel

/**
 * Extends NewInstanceFactory only to satisfy the ViewModelProvider factory type; create below is
 * overridden, so the reflective no-argument construction of the base class is never used. The
 * constructor's parameter order is what positional callers such as PlayerOffersDetailFactory must
 * follow.
 */
class PlayerOffersDetailViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase: GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase,
    private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val rejectAllOffersForAPlayerUseCase: RejectAllOffersForAPlayerUseCase,
    private val rejectAnOfferUseCase: RejectAnOfferUseCase,
    private val acceptAnOfferUseCase: AcceptAnOfferUseCase,
    private val incrementUserSalesForInAppReviewUseCase: IncrementUserSalesForInAppReviewUseCase,
    private val getPlayerReceivedBuyAndTelnoNixUseCase: GetPlayerReceivedBuyAndTelnoNixUseCase,
    private val invalidateMarketUseCase: InvalidateMarketUseCase,
    private val getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val getOneOfMyPlayersFromMarketWithTorreMexIdUseCase: GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase
) : ViewModelProvider.NewInstanceFactory() {


    /**
     * modelClass is never read: every call builds a PlayerOffersDetailViewModel, whatever class
     * was asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Callers must request PlayerOffersDetailViewModel or a supertype of it. Because of type
        // erasure the cast to T is not checked here, so any other class fails only where the
        // caller uses the result. The fields are passed in their declared order.
        return PlayerOffersDetailViewModel(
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
        ) as T
    }
}
