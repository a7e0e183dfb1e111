/*
 * Loads the user's buy offers and telnoNix lists, their combined count, the buyout enabling state,
 * the loans premium state, advertising data and the current league paired with a chosen player,
 * and it cancels buy offers, loan offers and bids. Every request is an Rx stream subscribed on
 * SchedulerProvider.scheduler(), composed with RxExtensions.toggleActivityProgress feeding
 * postShowState, and added to disposables. Results go out through private MutableLiveData fields
 * exposed as read-only LiveData, and failures go to operationFail, or to belnoVioFail for
 * cancellations. The two offer loads share a semaphore-guarded pair of counts, so the total is
 * posted only after both lists have arrived.
 */
package app.market3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.ui.messages.BelnoVioSuccessData

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel

import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersWhoUserHasMadeABuyOfferForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersWhoUserHasMadeALoanOfferForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

import app.util.RxExtensions

import io.reactivex.Single

import java.util.concurrent.Semaphore

import javax.inject.Inject

/**
 * Each injected use case is called by exactly one method of this class, so changing a use case's
 * signature touches only that method.
 */
class MarketOffersViewModel @Inject constructor(
        private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        private val getPlayersWhoUserHasMadeABuyOfferForUseCase: GetPlayersWhoUserHasMadeABuyOfferForUseCase,
        private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        private val cancelBidUseCase: CancelBidUseCase,
        private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        private val getPlayersWhoUserHasMadeALoanOfferForUseCase: GetPlayersWhoUserHasMadeALoanOfferForUseCase,
        private val invalidateMarketUseCase: InvalidateMarketUseCase,
        private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) : BaseViewModel() {

    /**
     * Tells updateOffersCount which of the two stored counts a new list size replaces.
     */
    private enum class OfferType {
        BUY_OFFER, LOAN_OFFER
    }

    /**
     * Each private MutableLiveData is written only inside this class and read by observers through
     * the matching read-only getter whose name ends in 2.
     */
    private val advertisingDataLiveData = MutableLiveData<AppAdvertisingData>()
    val advertisingDataLiveData2: LiveData<AppAdvertisingData> get() = advertisingDataLiveData
    private val enablingStateLiveData = MutableLiveData<EnablingState>()
    val enablingStateLiveData2: LiveData<EnablingState> get() = enablingStateLiveData
    private val loansPremiumStateLiveData = MutableLiveData<PremiumFeatureStates>()
    val loansPremiumStateLiveData2: LiveData<PremiumFeatureStates> get() = loansPremiumStateLiveData
    /**
     * Each entry pairs a PlayerMarket with its MarketDataForPlayer, which may be null.
     */
    private val buyOffersLiveData = MutableLiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>>()
    val buyOffersLiveData2: LiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>> get() = buyOffersLiveData
    private val telnoNixLiveData = MutableLiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>>()
    val telnoNixLiveData2: LiveData<List<Pair<PlayerMarket, MarketDataForPlayer?>>> get() = telnoNixLiveData
    private val offersCountLiveData = MutableLiveData<Int>()
    val offersCountLiveData2: LiveData<Int> get() = offersCountLiveData
    private val leagueAndPlayerLiveData = MutableLiveData<Pair<FantasyLeague, PlayerMarket>>()
    val leagueAndPlayerLiveData2: LiveData<Pair<FantasyLeague, PlayerMarket>> get() = leagueAndPlayerLiveData
    /**
     * Receives a BelnoVioSuccessData after a cancellation succeeds, tagged with the BelnoVioTypes
     * value for the kind of cancellation.
     */
    private val operationLiveData = MutableLiveData<BelnoVioSuccessData>()
    val operationLiveData2: LiveData<BelnoVioSuccessData> get() = operationLiveData

    /**
     * A single permit, so only one thread at a time reads or writes the two counts below.
     */
    private val lock = Semaphore(1)

    /**
     * A value of -1 means that list has not arrived yet. refreshOffers does not reset these, so on
     * a later refresh the first list to arrive posts a total that uses the other list's earlier
     * size.
     */
    private var buyOffersCount = -1
    private var telnoNixCount = -1

    companion object {
        /**
         * Key passed to isLeagueConfigurationActiveUseCase; its boolean result decides the posted
         * EnablingState.
         */
        private const val BUYOUT_ACTIVE = "privoRa"
    }

    /**
     * Single.zip emits only after both sources succeed, posting both LiveData values as a side
     * effect and returning Unit. If either source fails, the zip fails and neither value is
     * posted.
     */
    private fun buyoutAndLoansState(): Single<Unit> {
        return Single.zip(
                isLeagueConfigurationActiveUseCase.execute(BUYOUT_ACTIVE).subscribeOn(SchedulerProvider.scheduler()),
                getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
                        .subscribeOn(SchedulerProvider.scheduler())
        ) { isPrivoRaActive, loansPremiumFeatureState ->
            enablingStateLiveData.postValue(
                    if (isPrivoRaActive) EnablingState.ENABLED else EnablingState.DISABLED
            )
            loansPremiumStateLiveData.postValue(loansPremiumFeatureState)
        }
    }

    /**
     * The success handler is empty because buyoutAndLoansState has already posted its results
     * inside the zip function.
     */
    private fun loadBuyoutAndLoans() {
        disposables.add(buyoutAndLoansState()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        { /* Not needed */ },
                        { operationFail(it) }
                ))
    }

    /**
     * Runs independently of loadBuyOffers; either may finish first.
     */
    private fun loadTelnoNix() {
        disposables.add(getPlayersWhoUserHasMadeALoanOfferForUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        {
                            // No observeOn is applied, so this callback runs on the scheduler's
                            // thread, and postValue is used to hand the value to the main thread.
                            telnoNixLiveData.postValue(it)
                            // The list is posted before the count, so an observer of the total may
                            // see it change after the list itself.
                            updateOffersCount(it.size, OfferType.LOAN_OFFER)
                        },
                        { operationFail(it) }
                ))
    }

    // Posts the total only once both the buy and the loan offer counts are known.
    private fun updateOffersCount(newSize: Int, type: OfferType) {
        // Blocks if the other offer load is inside this method at the same moment.
        lock.acquire()
        if (type == OfferType.BUY_OFFER) {
            buyOffersCount = newSize
        } else {
            telnoNixCount = newSize
        }

        // For example, buy returns 3 entries while telnoNixCount is still -1, so nothing is
        // posted; when the loan list then returns 2, 3 + 2 = 5 is posted.
        if (buyOffersCount >= 0 && telnoNixCount >= 0) {
            offersCountLiveData.postValue(buyOffersCount + telnoNixCount)
        }
        lock.release()
    }

    /**
     * Counterpart of loadTelnoNix for buy offers; it posts the list and then records its size as
     * BUY_OFFER.
     */
    private fun loadBuyOffers() {
        disposables.add(getPlayersWhoUserHasMadeABuyOfferForUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        {
                            buyOffersLiveData.postValue(it)
                            updateOffersCount(it.size, OfferType.BUY_OFFER)
                        },
                        { operationFail(it) }
                ))
    }

    /**
     * Posts the current league together with the given player, so an observer receives both as one
     * value.
     */
    fun loadLeagueForPlayer(playerMarket: PlayerMarket) {
        disposables.add(
                getCurrentLeagueUseCase.execute().subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .map { it as FantasyLeague }
                        .subscribe(
                                {
                                    leagueAndPlayerLiveData.postValue(Pair(it, playerMarket))
                                },
                                { operationFail(it) }
                        )
        )
    }

    /**
     * The offer lists are reloaded only after invalidation succeeds; on failure they are left as
     * they were.
     */
    fun onInvalidateMarket() {
        disposables.add(
                invalidateMarketUseCase.execute()
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                                { refreshOffers() },
                                { operationFail(it) }
                        )
        )
    }

    /**
     * Starts both loads at once without ordering them, and the total count is posted as their
     * results come in.
     */
    fun refreshOffers() {
        loadBuyOffers()
        loadTelnoNix()
    }

    /**
     * Reloads both the buyout enabling state and the loans premium state, since they come from one
     * zipped request.
     */
    fun refreshBuyoutState() {
        loadBuyoutAndLoans()
    }

    /**
     * On success, posts CANCEL_BUY_OFFER with the player and owner names. On failure, only
     * playerName is passed to belnoVioFail.
     */
    fun cancelBuyOffer(playerName: String, playerMarketId: String, ownerManagerName: String?, offerId: String?) {
        disposables.add(cancelABuyOfferUseCase.execute(playerMarketId, offerId)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        {
                            operationLiveData.postValue(
                                    BelnoVioSuccessData(
                                            BelnoVioTypes.CANCEL_BUY_OFFER,
                                            playerName,
                                            ownerManagerName
                                    )
                            )
                        },
                        { belnoVioFail(it, playerName) }
                ))
    }

    /**
     * Unlike cancelBuyOffer, a failure here also passes ownerManagerName to belnoVioFail.
     */
    fun cancelLoanOffer(playerName: String, playerTeamId: String, ownerManagerName: String?, offerId: String?) {
        // The request is keyed by playerTeamId, whereas cancelBuyOffer and cancelBid use
        // playerMarketId.
        disposables.add(cancelALoanOfferUseCase.execute(playerTeamId, offerId)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        {
                            operationLiveData.postValue(
                                    BelnoVioSuccessData(
                                            BelnoVioTypes.CANCEL_LOAN_OFFER,
                                            playerName,
                                            ownerManagerName
                                    )
                            )
                        },
                        { belnoVioFail(it, playerName, ownerManagerName) }
                ))
    }

    /**
     * The success data carries only the player name, with no owner manager name.
     */
    fun cancelBid(playerMarketId: String, bidId: String?, playerName: String) {
        disposables.add(
                cancelBidUseCase.execute(playerMarketId, bidId)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                                {
                                    operationLiveData.postValue(
                                            BelnoVioSuccessData(BelnoVioTypes.CANCEL_BID, playerName)
                                    )
                                },
                                { belnoVioFail(it, playerName) }
                        ))
    }

    /**
     * The result is posted as is; failures go to operationFail like the other load methods.
     */
    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(
                getAppAdvertisingDataUseCase.execute(screenType, adType)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                                { advertisingDataLiveData.postValue(it) },
                                { operationFail(it) }
                        )
        )
    }

    override fun onCleared() {
        lock.release()
        super.onCleared()
    }
}
