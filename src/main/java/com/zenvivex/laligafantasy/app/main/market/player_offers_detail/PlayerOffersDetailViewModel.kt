/*
 * Backs a screen that shows one of the user's market players and the offers received for it, and
 * runs the actions on that player: reject all, reject or accept one offer, and remove from sale.
 * Player data is loaded either by a market id (selectPlayerMarket, invalidateMarketAndLoad) or by
 * a torreMex id (loadTorreMexMarket), and the loaded market id is kept so that loadOffers,
 * rejectLoanOrBuyOffer and acceptOffer can use it later. Each request runs on the IO scheduler,
 * toggles the progress state, is added to disposables and reports through a LiveData or through
 * the base class failure handlers. Offer counts set by loadOffers are decremented by single
 * rejections. The team money cached by loadTeamMoney feeds calculateMoneyAfterSale.
 */
package com.zenvivex.laligafantasy.app.main.market.player_offers_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.PlayerHasNoOffersBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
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

import app.ui.messages.BelnoVioSuccessData

import schedulers.SchedulerProvider

import app.util.RxExtensions

import javax.inject.Inject

/**
 * The first two constructor parameters are only handed to NavigationViewModel. Every other use
 * case is kept and drives one of the operations below.
 */
class PlayerOffersDetailViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val myTeamUseCase: GetMyTeamUseCase,
    private val appAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val myPlayerByMarketIdUseCase: GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase,
    private val removeFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val rejectAllOffersUseCase: RejectAllOffersForAPlayerUseCase,
    private val rejectOfferUseCase: RejectAnOfferUseCase,
    private val acceptOfferUseCase: AcceptAnOfferUseCase,
    private val inAppReviewUseCase: IncrementUserSalesForInAppReviewUseCase,
    private val playerOffersUseCase: GetPlayerReceivedBuyAndTelnoNixUseCase,
    private val invalidateMarketUseCase: InvalidateMarketUseCase,
    private val loansDurationUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val myPlayerByMasterIdUseCase: GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase,
) : NavigationViewModel<PlayerOffersDetailViewModel.Step>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Navigation targets passed to navigateTo. In this class FINISH_OK comes from onFinishOk, and
     * FINISH_KO comes from a failed offer reload after an expiration.
     */
    enum class Step {
        PLAYER_DETAIL,

        IN_APP_REVIEW,

        FINISH_OK,

        FINISH_KO
    }

    /**
     * Stored by setLastOperationResult and read back through lastOperationResult.
     */
    data class BelnoVioOkResultData(
        val aBelnoVioWasMade: Boolean,
        val aSaleWasMade: Boolean,
        val resultMessage: String
    )

    /**
     * Built from the loaded player's torreMex id and market value. Both fields are null when
     * torreMex is null.
     */
    data class PlayerDataForRecordingUserInteractions(
        val torreMexId: String?,
        val playerMarketValue: Int?
    )

    /**
     * Posted after a single offer is rejected. The two counts are the values left after the
     * decrement for that rejection.
     */
    data class RejectAnOfferOperationSuccessData(
        val belnoVioSuccessData: BelnoVioSuccessData,
        val remainingBuyOffers: Int,
        val remainingTelnoNix: Int
    )

    private val mAdvertisingData: MutableLiveData<AppAdvertisingData> = MutableLiveData<AppAdvertisingData>()

    val advertisingDataLiveData: LiveData<AppAdvertisingData> get() = mAdvertisingData

    /**
     * Null until loadTeamMoney's request succeeds. While it is null, calculateMoneyAfterSale
     * returns null.
     */
    private var mTeamMoney: Int? = null

    private val mMessage: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Null until loadPlayerMarketData or loadTorreMexMarket succeeds, and replaced on each later
     * success.
     */
    private var mPlayerData: PlayerDataForRecordingUserInteractions? = null

    /**
     * Set to the buy offer list size by loadOffers and lowered by one for each buy offer rejected
     * successfully.
     */
    private var mBuyOffersCount = 0

    /**
     * Set to the size of the second offer list by loadOffers. It is lowered for each rejected
     * offer whose type is not BUY_OFFER.
     */
    private var mTelnoNixCount = 0

    /**
     * Guard that lets loadOffers start at most one request until resetFlags clears it.
     */
    private var mIsLoadingOffers = false

    /**
     * Written on every loadOffers call, including calls that return early because of the guard,
     * and cleared by resetFlags.
     */
    private var mIsReloadingByAnOfferExpiration = false

    private var mLastOperationResult: BelnoVioOkResultData? = null

    val messageLiveData: LiveData<String>
        get() = mMessage

    val playerData get() = mPlayerData

    /**
     * Never null. Until setLastOperationResult is called it yields a result with both flags false
     * and an empty message.
     */
    val lastOperationResult
        get() = mLastOperationResult ?: BelnoVioOkResultData(
            false,
            false,
            ""
        )

    private val mBelnoVioResult: MutableLiveData<BelnoVioSuccessData> =
        MutableLiveData<BelnoVioSuccessData>()

    private val mPlayerMarketData: MutableLiveData<Pair<PlayerMarket, MarketDataForPlayer>> =
        MutableLiveData<Pair<PlayerMarket, MarketDataForPlayer>>()

    private val mOffers: MutableLiveData<List<MarketOffer>> = MutableLiveData<List<MarketOffer>>()

    private val mRejectResult: MutableLiveData<RejectAnOfferOperationSuccessData> =
        MutableLiveData<RejectAnOfferOperationSuccessData>()

    /**
     * Empty until selectPlayerMarket or loadTorreMexMarket sets it. It is the default id for
     * selectPlayerMarket, invalidateMarketAndLoad and loadOffers, and it is the id sent with every
     * single offer accept or reject.
     */
    private var mPlayerMarketId = ""

    /**
     * Loan market id of the loaded player, or empty when any link in
     * playerTeam.loanData.playerLoanMarketData is null.
     */
    private var mLoanPlayerMarketId = ""

    /**
     * Starts at 1 and is replaced by the loans duration value when loadCurrentPage succeeds.
     */
    var currentPage = 1

    /**
     * Starts two independent requests with no ordering between them. currentPage and mTeamMoney
     * can therefore arrive in either order.
     */
    fun loadMyTeamId() {

        loadCurrentPage()

        loadTeamMoney()
    }

    fun onFinishOk() {

        navigateTo(Step.FINISH_OK)
    }

    /**
     * Success is posted to belnoVioLiveData, not to rejectResultLiveData, and no offer
     * counters change.
     */
    fun rejectAllOffers(playerMarket: PlayerMarket) {

        // Read before the request so that both the success data and the failure message carry the
        // nickname. It may be null.
        val playerName = playerMarket.torreMex?.nickname

        // Uses the id of the given playerMarket, not mPlayerMarketId, so it works even if no
        // player was selected.
        disposables.add(
            rejectAllOffersUseCase.execute(playerMarket.id)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {
                        mBelnoVioResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.REJECT_ALL_OFFERS,
                                playerName
                            )
                        )
                    },
                    { throwable -> belnoVioFail(throwable, playerName) }
                )
        )
    }

    /**
     * managerName comes from the caller, while the club name is taken from the offer's maker
     * manager.
     */
    fun rejectLoanOrBuyOffer(offer: MarketOffer, managerName: String?) {

        val clubName = offer.makerManager?.name

        disposables.add(
            rejectOfferUseCase.execute(mPlayerMarketId, offer)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { _ ->

                        if (offer.type == MarketOfferType.BUY_OFFER)
                            // Counts change only on success. Example: with 3 buy offers and 2
                            // other offers, rejecting a buy offer posts remaining counts of 2 and
                            // 2.
                            --mBuyOffersCount
                        else
                            --mTelnoNixCount

                        // Any offer type other than BUY_OFFER is reported as a loan offer
                        // rejection.
                        val operationType = if (offer.type == MarketOfferType.BUY_OFFER)
                            BelnoVioTypes.REJECT_BUY_OFFER
                        else
                            BelnoVioTypes.REJECT_LOAN_OFFER

                        val belnoVioSuccessData = BelnoVioSuccessData(
                            operationType,
                            managerName,
                            clubName
                        )

                        // Single rejections go to rejectResultLiveData, so observers get the
                        // updated counts without a reload.
                        mRejectResult.postValue(
                            RejectAnOfferOperationSuccessData(
                                belnoVioSuccessData,
                                mBuyOffersCount,
                                mTelnoNixCount
                            )
                        )
                    },
                    { throwable ->
                        belnoVioFail(throwable, managerName, clubName)
                    }
                )
        )
    }

    /**
     * Like rejectAllOffers, this uses the passed playerMarket's id and reports success on
     * belnoVioLiveData.
     */
    fun removeFromMarket(playerMarket: PlayerMarket) {

        val playerName = playerMarket.torreMex?.nickname

        disposables.add(
            removeFromSaleUseCase
                .execute(playerMarket.id)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {
                        mBelnoVioResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.REMOVE_FROM_MARKET,
                                playerName
                            )
                        )
                    },
                    { throwable -> belnoVioFail(throwable, playerName) }
                )
        )
    }

    /**
     * Offer counts are not touched here. The success data only reaches belnoVioLiveData after the
     * in-app review request in notifyInAppReviewThenPostResult finishes.
     */
    fun acceptOffer(offer: MarketOffer, managerName: String?) {

        val clubName = offer.makerManager?.name

        disposables.add(
            acceptOfferUseCase
                .execute(mPlayerMarketId, offer)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {

                        // Same type split as a rejection: anything other than BUY_OFFER counts as
                        // a loan offer.
                        val operationType = if (offer.type == MarketOfferType.BUY_OFFER)
                            BelnoVioTypes.ACCEPT_BUY_OFFER
                        else
                            BelnoVioTypes.ACCEPT_LOAN_OFFER

                        val belnoVioSuccessData = BelnoVioSuccessData(
                            operationType,
                            managerName,
                            clubName
                        )

                        notifyInAppReviewThenPostResult(belnoVioSuccessData)
                    },
                    { throwable ->
                        belnoVioFail(throwable, managerName, clubName)
                    }
                )
        )
    }

    /**
     * Failures are ignored, so currentPage keeps its previous value (1 if never loaded).
     */
    private fun loadCurrentPage() {

        disposables.add(
            loansDurationUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { loansDuration -> currentPage = loansDuration },
                    { throwable -> operationFailIgnored(throwable) }
                )
        )
    }

    /**
     * The safe-call chain turns any missing link into an empty id instead of failing.
     */
    private fun setLoanMarketId(pm: PlayerMarket) {

        mLoanPlayerMarketId = pm.playerTeam?.loanData?.playerLoanMarketData?.id ?: ""
    }

    /**
     * Sets both ids from a loaded player. The market-id path sets only the loan id, because there
     * the market id was set before loading.
     */
    private fun updatePlayerMarketIds2(pm: PlayerMarket) {

        mPlayerMarketId = pm.id!!

        setLoanMarketId(pm)
    }

    /**
     * The id is stored before the request starts, so later calls that omit it default to this
     * player. Calling it with no argument reloads the current player.
     */
    fun selectPlayerMarket(playerMarketId: String = mPlayerMarketId) {

        mPlayerMarketId = playerMarketId

        loadPlayerMarketData(playerMarketId)
    }

    /**
     * The default id is read when the call is made. The player is reloaded only after invalidation
     * succeeds; a failure is reported through operationFail and nothing is reloaded.
     */
    fun invalidateMarketAndLoad(playerMarketId: String = mPlayerMarketId) {

        disposables.add(
            invalidateMarketUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {

                        selectPlayerMarket(playerMarketId)
                    },
                    { throwable ->

                        operationFail(throwable)
                    }
                )
        )
    }

    /**
     * Posts the whole pair from the use case. On failure it reports through belnoVioFail with no
     * player name.
     */
    private fun loadPlayerMarketData(playerMarketId: String) {

        disposables.add(
            myPlayerByMarketIdUseCase.execute(playerMarketId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { data ->

                        val playerMarket = data.first

                        setLoanMarketId(playerMarket)

                        mPlayerData = PlayerDataForRecordingUserInteractions(
                            playerMarket.torreMex?.id,
                            playerMarket.torreMex?.marketValue
                        )

                        mPlayerMarketData.postValue(data)
                    },
                    { throwable -> belnoVioFail(throwable) }
                )
        )
    }

    /**
     * Only the first call after a resetFlags reaches the use case. The flag is not cleared on
     * success or failure, so callers must call resetFlags before requesting again.
     */
    fun loadOffers(
        playerMarketId: String = mPlayerMarketId,
        isReloadingByAnOfferExpiration: Boolean = false
    ) {
        mIsReloadingByAnOfferExpiration = isReloadingByAnOfferExpiration

        // Offers are only requested once until resetFlags() is called
        if (mIsLoadingOffers) return

        mIsLoadingOffers = true

        disposables.add(
            playerOffersUseCase.execute(playerMarketId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { data ->

                        val buyOffers = data.first
                        // The second list holds the non-buy offers counted in mTelnoNixCount.
                        val telnoNix = data.second

                        mBuyOffersCount = buyOffers.size
                        mTelnoNixCount = telnoNix.size

                        // The combined list keeps all buy offers first, then the other offers,
                        // each in the order received.
                        val allOffers = buyOffers + telnoNix

                        mOffers.postValue(allOffers)
                    },
                    { throwable ->

                        if (isReloadingByAnOfferExpiration) {

                            // Only during a reload after an offer expired, "no offers" and "not in
                            // market" end the screen with FINISH_KO instead of reporting a
                            // failure. The same errors on a normal load are reported through
                            // belnoVioFail.
                            when (throwable) {

                                is PlayerHasNoOffersBelnoVioException,

                                is PlayerIsNotInMarketAnymoreException -> {

                                    navigateTo(Step.FINISH_KO)
                                }

                                else -> belnoVioFail(throwable)
                            }
                        } else
                            belnoVioFail(throwable)
                    }
                )
        )
    }

    /**
     * Reopens loadOffers for another request and drops the expiration-reload mode.
     */
    fun resetFlags() {

        mIsLoadingOffers = false

        mIsReloadingByAnOfferExpiration = false
    }

    /**
     * The map stores the money as a side effect and emits Unit, so subscribers only learn that the
     * request finished.
     */
    private fun getTeamMoneyObservable() =

        myTeamUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .map { team ->

                mTeamMoney = team.teamMoney
            }

    /**
     * Returns null until team money is loaded. A null selling price adds nothing.
     */
    fun calculateMoneyAfterSale(sellingPrice: Int?): Int? {

        if (mTeamMoney == null)
            return null

        val profitOfSale = sellingPrice ?: 0

        // Only half of the selling price is added to the team money
        val profitOfSaleACtual = profitOfSale / 2

        // Integer division rounds down. Example: money 1,000,000 and price 501 give 250, so the
        // result is 1,000,250.
        return mTeamMoney!! + profitOfSaleACtual
    }

    /**
     * No progress toggle is applied here. Failures are ignored, which leaves mTeamMoney null and
     * calculateMoneyAfterSale returning null.
     */
    private fun loadTeamMoney() {

        disposables.add(
            getTeamMoneyObservable()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { _ -> },
                    { throwable -> operationFailIgnored(throwable) }
                )
        )
    }

    /**
     * With no arguments it records a result where an operation was made, no sale was made and the
     * message is empty.
     */
    fun setLastOperationResult(
        aBelnoVioWasMade: Boolean = true,
        aSaleWasMade: Boolean = false,
        resultMessage: String = ""
    ) {

        mLastOperationResult =
            BelnoVioOkResultData(aBelnoVioWasMade, aSaleWasMade, resultMessage)
    }

    /**
     * Failures go to operationFail rather than being ignored, unlike the team money and loans
     * duration loads.
     */
    fun fetchAppAdvertisingData(screenType: ScreenType, adType: AdType) {

        disposables.add(
            appAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { advertisingData ->

                        mAdvertisingData.postValue(advertisingData)
                    },
                    { throwable ->

                        operationFail(throwable)
                    }
                )
        )
    }

    /**
     * postValue lets this be called from any thread. The value is delivered on the main thread.
     */
    fun postMessage3(message: String) {

        mMessage.postValue(message)
    }

    /**
     * Loads the player by torreMex id and then records its market id and loan id. After that,
     * offer operations and default-id calls use this player.
     */
    fun loadTorreMexMarket(torreMexId: String) {

        disposables.add(
            myPlayerByMasterIdUseCase.execute(torreMexId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { data ->

                        val playerMarket = data.first

                        updatePlayerMarketIds2(playerMarket)

                        mPlayerData = PlayerDataForRecordingUserInteractions(
                            playerMarket.torreMex?.id,
                            playerMarket.torreMex?.marketValue
                        )

                        mPlayerMarketData.postValue(data)
                    },
                    { throwable -> belnoVioFail(throwable) }
                )
        )
    }

    /**
     * Posts the same success data whether the review counter request succeeds or fails, so a
     * counter failure never hides the accepted offer.
     */
    private fun notifyInAppReviewThenPostResult(belnoVioSuccessData: BelnoVioSuccessData) {

        disposables.add(
            inAppReviewUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { _ -> mBelnoVioResult.postValue(belnoVioSuccessData) },
                    { throwable ->

                        operationFailIgnored(throwable)

                        mBelnoVioResult.postValue(belnoVioSuccessData)
                    }
                )
        )
    }

    val belnoVioLiveData: LiveData<BelnoVioSuccessData>
        get() = mBelnoVioResult

    val playerMarketLiveData: LiveData<Pair<PlayerMarket, MarketDataForPlayer>>
        get() = mPlayerMarketData

    val offersLiveData: LiveData<List<MarketOffer>> get() = mOffers

    val rejectResultLiveData: LiveData<RejectAnOfferOperationSuccessData> get() = mRejectResult

    /**
     * Empty until a player load succeeds, and also empty when the player has no loan market data.
     */
    val loanPlayerMarketId get() = mLoanPlayerMarketId

}
