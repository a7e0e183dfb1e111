/*
 * Backs the market screen. It loads ads, premium feature states, league admin status, purchased
 * consumables and the players on the market, and it cancels buy offers, loan offers and bids. Each
 * request is an Rx stream that runs on SchedulerProvider's scheduler and is added to disposables.
 * Results are posted to LiveData fields, or kept in a plain field for the admin flag. The market
 * player list loads only after the coach premium state arrives, because each coach's premium badge
 * depends on that state. Failures go to operationFail, operationFailIgnored or belnoVioFail.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.messages.BelnoVioSuccessData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketWithoutMineWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject
import kotlin.Pair

/**
 * Every use case comes in through the injected constructor, and no other state is kept apart from
 * the LiveData fields and the admin flag below.
 */
class
MarketViewModel @Inject constructor(
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val getPlayersOnMarketWithoutMineWithMarketDataUseCase: GetPlayersOnMarketWithoutMineWithMarketDataUseCase,
    private val cancelBidUseCase: CancelBidUseCase,
    private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
    private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase
) : BaseViewModel() {

    // Stays false until loadLeagueAdmin succeeds or setLeagueAdmin is called. It is a plain field,
    // so nothing is notified when it changes, and readers see whatever value it holds when they
    // read isLeagueAdmin.
    private var leagueAdminValue: Boolean = false

    // Filled by loadAd for every ad type except INTERSTITIAL, and may hold null if the use case
    // emits no data.
    private val _bannerAdData = MutableLiveData<AppAdvertisingData?>()
    val bannerAdData: LiveData<AppAdvertisingData?> = _bannerAdData

    private val _interstitialAdData = MutableLiveData<AppAdvertisingData?>()
    val interstitialAdData: LiveData<AppAdvertisingData?> = _interstitialAdData

    // Holds the total amountAvailable across purchased items of type PREMIUM_LEAGUES_UPGRADE only;
    // other consumable types are not counted.
    private val _consumablesCount = MutableLiveData<Int>()
    val consumablesCount: LiveData<Int> = _consumablesCount

    private val _coachPremiumState = MutableLiveData<PremiumFeatureStates>()
    val coachPremiumState: LiveData<PremiumFeatureStates> = _coachPremiumState

    private val _loansPremiumState = MutableLiveData<PremiumFeatureStates>()
    val loansPremiumState: LiveData<PremiumFeatureStates> = _loansPremiumState

    // Set by all three cancel operations on success, each carrying its own BelnoVioTypes value
    // plus the player and manager names for the message.
    private val _operationResult = MutableLiveData<BelnoVioSuccessData>()
    val operationResult: LiveData<BelnoVioSuccessData> = _operationResult

    // Each player is paired with its market data, which may be null; the PlayerMarket in each pair
    // is a copy with the premium badge flag already set.
    private val _marketPlayers = MutableLiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>>()
    val marketPlayers: LiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>> = _marketPlayers

    val isLeagueAdmin: Boolean
        get() = leagueAdminValue

    // Starts four independent requests that run concurrently, so they can finish in any order. The
    // market players are not requested here; refreshCoachPremium loads them once the coach state
    // succeeds. If that request fails, loadAll posts no player list.
    fun loadAll() {
        loadLeagueAdmin()
        loadLoansPremium()
        refreshCoachPremium()
        loadConsumables()
    }

    // The interstitial/banner split depends only on adType, so calls for different ad types write
    // to different LiveData. Repeated calls for the same type overwrite the earlier value.
    fun loadAd(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.scheduler())
                .subscribe(
                    { data ->
                        if (adType == AdType.INTERSTITIAL) {
                            _interstitialAdData.postValue(data)
                        } else {
                            _bannerAdData.postValue(data)
                        }
                    },
                    { error -> operationFail(error) }
                )
        )
    }

    // Success is not reported anywhere, and errors go to operationFailIgnored instead of
    // operationFail.
    fun markInterstitialShown(adUnit: String?) {
        disposables.add(
            saveShownInterstitialAdUseCase.execute(adUnit)
                .subscribeOn(SchedulerProvider.scheduler())
                .subscribe(
                    { /* ignore */ },
                    { error -> operationFailIgnored(error) }
                )
        )
    }

    // Also called by loadLeagueAdmin with the use case result, so a manual value can be
    // overwritten when that request finishes.
    fun setLeagueAdmin(value: Boolean) {
        leagueAdminValue = value
    }

    // The activity progress indicator is toggled through postShowState while the request runs.
    // Badges are applied in map on the stream's thread before the list is posted. Each call
    // replaces the whole posted list.
    fun loadMarketPlayers() {
        disposables.add(
            getPlayersOnMarketWithoutMineWithMarketDataUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .map { marketPlayers -> applyPremiumBadges(marketPlayers) }
                .subscribe(
                    { marketPlayers -> _marketPlayers.postValue(marketPlayers) },
                    { error -> operationFail(error) }
                )
        )
    }

    // Coaches get a premium badge while the coach feature is not unlocked.
    private fun applyPremiumBadges(
        marketPlayers: List<Pair<PlayerMarket, MarketDataForPlayer?>>
    ): List<Pair<PlayerMarket, MarketDataForPlayer?>> {
        // A missing torreMex or positionId compares as null, so that player is not treated as
        // a coach and gets no badge.
        return marketPlayers.map { (market, data) ->
            val updatedMarket = market.getCopy()
            // positionId is converted to Int and compared with the coach code. A null torreMex or
            // positionId makes the left side null, so the comparison is false.
            val isCoach = market.torreMex?.positionId?.toInt() ==
                    PlayerPosition.COACH.code
            // The badge is set only when both conditions hold. A coach gets no badge when the
            // coach state is anything other than NO_PREMIUM, and also when the LiveData holds no
            // value yet.
            updatedMarket.shouldShowPremiumBadge =
                isCoach &&
                        _coachPremiumState.value == PremiumFeatureStates.NO_PREMIUM
            // The copy from getCopy is changed instead of the incoming PlayerMarket. The market
            // data goes through unchanged.
            Pair(updatedMarket, data)
        }
    }

    // Only playerMarketId and offerId reach the use case. playerName and playerOwnerManagerName
    // are used just to build the success or failure message.
    fun cancelBuyOffer(
        playerName: String,
        playerMarketId: String,
        playerOwnerManagerName: String?,
        offerId: String?
    ) {
        // On success, a CANCEL_BUY_OFFER result is posted. On error, belnoVioFail gets the same
        // names, so either outcome can name the player and owner.
        disposables.add(
            cancelABuyOfferUseCase.execute(playerMarketId, offerId)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    {
                        _operationResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.CANCEL_BUY_OFFER,
                                playerName,
                                playerOwnerManagerName
                            )
                        )
                    },
                    { error ->
                        belnoVioFail(
                            error,
                            playerName,
                            playerOwnerManagerName
                        )
                    }
                )
        )
    }

    // Same flow as cancelBuyOffer, but the use case is keyed by playerTeamId instead of a market
    // id, and success posts CANCEL_LOAN_OFFER.
    fun cancelLoanOffer(
        playerName: String,
        playerTeamId: String,
        playerOwnerManagerName: String?,
        offerId: String?
    ) {
        // Progress is toggled through postShowState for the duration, as in the other cancel
        // calls.
        disposables.add(
            cancelALoanOfferUseCase.execute(playerTeamId, offerId)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    {
                        _operationResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.CANCEL_LOAN_OFFER,
                                playerName,
                                playerOwnerManagerName
                            )
                        )
                    },
                    { error ->
                        belnoVioFail(
                            error,
                            playerName,
                            playerOwnerManagerName
                        )
                    }
                )
        )
    }

    // No owner manager name is involved here, so both the success data and belnoVioFail get only
    // the player name.
    fun cancelBid(
        playerName: String,
        playerMarketId: String,
        bidId: String?
    ) {
        // bidId is nullable and goes to the use case as given. Success posts CANCEL_BID.
        disposables.add(
            cancelBidUseCase.execute(playerMarketId, bidId)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    {
                        _operationResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.CANCEL_BID,
                                playerName
                            )
                        )
                    },
                    { error ->
                        belnoVioFail(
                            error,
                            playerName
                        )
                    }
                )
        )
    }

    // Fetches the LOANS feature state and posts it. No other load depends on it.
    private fun loadLoansPremium() {
        disposables.add(
            getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    { state -> _loansPremiumState.postValue(state) },
                    { error -> operationFail(error) }
                )
        )
    }

    // Fetches the COACH feature state. The market list is loaded from this request's success
    // callback, so the badge logic in applyPremiumBadges runs after the state arrives.
    private fun refreshCoachPremium() {
        disposables.add(
            getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    { state ->
                        _coachPremiumState.postValue(state)
                        // The market request starts from inside this success callback, so calling
                        // refreshCoachPremium again also reloads the market list.
                        loadMarketPlayers()
                    },
                    { error -> operationFail(error) }
                )
        )
    }

    // The result goes through setLeagueAdmin instead of a LiveData, so isLeagueAdmin reads false
    // until this succeeds.
    private fun loadLeagueAdmin() {
        disposables.add(
            isLeagueAdminUserUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    { value -> setLeagueAdmin(value) },
                    { error -> operationFail(error) }
                )
        )
    }

    // Counts available premium league upgrades. For example, items of upgrade 2, another type 5
    // and upgrade 1 give 2 + 0 + 1 = 3, and an empty list gives 0.
    private fun loadConsumables() {
        disposables.add(
            getUserPurchasedConsumablesUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    { items ->
                        val count = items.sumOf { item ->
                            if (item.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE)
                                item.amountAvailable
                            else
                                0
                        }
                        // The sum is posted even when it is 0.
                        _consumablesCount.postValue(count)
                    },
                    { error -> operationFail(error) }
                )
        )
    }
}
