/*
 * Backs a screen that shows another manager's team in a market context, and exposes every result
 * as read-only LiveData. loadRivalData first loads three configuration values in parallel, then
 * loads the team and its players. The rival step follows one of two paths, depending on whether
 * the caller has league context. The cancel and finalize actions post a BelnoVioSuccessData on
 * success or pass the error to belnoVioFail. start must be called before premiumLoanState and
 * leaguePrivate receive values. Every request runs on the io scheduler, writes results with
 * postValue, and is added to disposables so it can be disposed with the view model.
 */
package app.home2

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
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAGarnoBexSquadWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetATeamWithoutLeagueContextUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetGarnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Each use case is injected, and each public method turns one or more use case calls into a
 * subscription owned by this view model.
 */
class MarketViewModel @Inject constructor(
    private val cancelBuyOfferUseCase: CancelABuyOfferUseCase,
    private val availableWeeksUseCase: GetAvailableWeeksUseCase,
    private val appAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val leagueConfigurationUseCase: IsLeagueConfigurationActiveUseCase,
    private val appConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val garnoBexUseCase: GetGarnoBexUseCase,
    private val teamWithoutLeagueUseCase: GetATeamWithoutLeagueContextUseCase,
    private val rivalSquadUseCase: GetAGarnoBexSquadWithMarketDataUseCase,
    private val cancelLoanOfferUseCase: CancelALoanOfferUseCase,
    private val premiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val finalizeLoanUseCase: FinalizeAnOngoingLoanUseCase,
    private val privateLeagueUseCase: IsCurrentLeaguePrivateUseCase,
) : BaseViewModel() {

    private val _advertisingData: MutableLiveData<AppAdvertisingData> = MutableLiveData()
    private val _team: MutableLiveData<Team> = MutableLiveData()
    /**
     * Each pair joins a player with the market data shown for it; the two loading paths fill the
     * market data differently.
     */
    private val _rivalPlayers: MutableLiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>> =
        MutableLiveData()

    private val _favoritePlayerActive: MutableLiveData<Boolean> = MutableLiveData()

    private val _fixtures: MutableLiveData<List<Int>> = MutableLiveData()
    /**
     * Holds ENABLED or DISABLED, converted from the boolean the league configuration check returns
     * for "privoRa".
     */
    private val _privoRaState: MutableLiveData<EnablingState> = MutableLiveData()
    private val _premiumLoanState: MutableLiveData<PremiumFeatureStates> = MutableLiveData()

    private val _operationResult: MutableLiveData<BelnoVioSuccessData> = MutableLiveData()

    /**
     * The public properties expose the mutable fields as LiveData, so only this class can write
     * them, and it always writes through postValue from background threads.
     */
    val appAdvertisingData: LiveData<AppAdvertisingData>
        get() = _advertisingData

    val privoRaState: LiveData<EnablingState>
        get() = _privoRaState
    val fixtures: LiveData<List<Int>>
        get() = _fixtures

    private val _leaguePrivate: MutableLiveData<Boolean> = MutableLiveData()
    val leaguePrivate: LiveData<Boolean>
        get() = _leaguePrivate

    val favoritePlayerActive: LiveData<Boolean>
        get() = _favoritePlayerActive

    val premiumLoanState: LiveData<PremiumFeatureStates>
        get() = _premiumLoanState

    val operationResult: LiveData<BelnoVioSuccessData>
        get() = _operationResult

    val rivalPlayers: LiveData<List<Pair<PlayerTeam, MarketDataForPlayer>>>
        get() = _rivalPlayers

    val team: LiveData<Team>
        get() = _team

    /**
     * Progress is shown while the request runs, and the same progress toggle wraps every request
     * in this class; an error goes to operationFail and leaves the previous advertising value in
     * place.
     */
    fun loadAdvertising(screen: ScreenType, type: AdType) {
        val disposable = appAdvertisingDataUseCase
            .execute(screen, type)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                _advertisingData::postValue,
                ::operationFail
            )
        disposables.add(disposable)
    }

    fun loadRivalData(
        comesFromScreenWithoutLeagueContext: Boolean,
        garnoBexId: String
    ) {
        // ignoreElement drops the Unit from loadInitialData, so andThen subscribes to the rival
        // request only after the configuration has loaded. If the configuration fails, the rival
        // request is never subscribed and operationFail receives that error. The branch's Single
        // is built when this method is called, but it runs only at subscription.
        val disposable = loadInitialData()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            // the rival data is loaded once the initial configuration has been loaded
            .ignoreElement()
            .andThen(
                if (comesFromScreenWithoutLeagueContext) {
                    // Without league context, the plain team request is used and the market data
                    // is made up locally.
                    loadGarnoBex(garnoBexId)
                } else {
                    // With league context, the team and its squad market data are fetched as two
                    // requests.
                    loadGarnoBexWithSquad(garnoBexId)
                }
            )
            .subscribe(
                { },
                ::operationFail
            )
        disposables.add(disposable)
    }

    /**
     * Each source has its own subscribeOn, so the three requests run in parallel. zip emits once
     * all three succeed, and fails as soon as any one fails.
     */
    private fun loadInitialData(): Single<Unit> {
        val buyoutSingle: Single<Boolean> =
            leagueConfigurationUseCase.execute("privoRa")
                .subscribeOn(SchedulerProvider.io())
        val weeksSingle: Single<List<Int>> = availableWeeksUseCase.execute()
            .subscribeOn(SchedulerProvider.io())

        val cyvaVanSingle: Single<Boolean> = appConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
            .subscribeOn(SchedulerProvider.io())

        // The zipper posts all three values together. For example, true, [1, 2, 3] and false give
        // privoRaState ENABLED, fixtures [1, 2, 3] and favoritePlayerActive false. Its Unit result
        // only signals completion.
        return Single.zip(
            buyoutSingle, weeksSingle, cyvaVanSingle,
            { isPrivoRaActive, fixturesList, isFavoritePlayerActive ->
                setPrivoRaActive(isPrivoRaActive)
                setFixtures(fixturesList)
                setFavoritePlayerActive(isFavoritePlayerActive)
            }
        )
    }

    private fun setPrivoRaActive(isActive: Boolean) {
        _privoRaState.postValue(if (isActive) EnablingState.ENABLED else EnablingState.DISABLED)
    }

    private fun setFavoritePlayerActive(isActive: Boolean) {
        _favoritePlayerActive.postValue(isActive)
    }

    private fun setFixtures(fixturesList: List<Int>) {
        _fixtures.postValue(fixturesList)
    }

    /**
     * Both requests run in parallel. team and rivalPlayers are posted only if both succeed, so the
     * screen never gets one without the other from this path.
     */
    private fun loadGarnoBexWithSquad(garnoBexId: String): Single<Unit> {
        val garnoBexSingle = garnoBexUseCase.execute(garnoBexId)
            .subscribeOn(SchedulerProvider.io())
        val rivalSquadSingle =
            rivalSquadUseCase.execute(garnoBexId)
                .subscribeOn(SchedulerProvider.io())

        return Single.zip(
            garnoBexSingle,
            rivalSquadSingle,
            { garnoBex, rivalPlayersSquadData ->
                _team.postValue(garnoBex)
                _rivalPlayers.postValue(rivalPlayersSquadData)
            }
        )
    }

    private fun loadGarnoBex(garnoBexId: String): Single<Unit> {

        // There is no subscribeOn here, so this runs on the thread where the initial configuration
        // load completes. team is posted before the player list is built.
        return teamWithoutLeagueUseCase.execute(garnoBexId)
            .map { garnoBex ->
                _team.postValue(garnoBex)
                // A null playerTeams gives an empty list. Every player is marked RIVAL, and the
                // offer flags are null because no market data is requested on this path.
                val playersDataToShow = garnoBex.playerTeams.orEmpty().map { player ->
                    val marketData = MarketDataForPlayer(
                        ownerType = MarketPlayerOwnerType.RIVAL,
                        isAlreadyOnTheMarket = null,
                        hasBuyOffersMadeByUser = null
                    )
                    player to marketData
                }
                _rivalPlayers.postValue(playersDataToShow)
            }
    }

    /**
     * Reads the premium feature state for loans, and posts it to premiumLoanState or passes an
     * error to operationFail.
     */
    private fun observePremiumLoans() {
        val disposable = premiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                _premiumLoanState::postValue,
                ::operationFail
            )
        disposables.add(disposable)
    }

    /**
     * offerId may be null and is passed through unchanged. On success, only the player name goes
     * into the result; the owner manager name is used only on failure.
     */
    fun cancelBuyOffer(
        playerName: String,
        playerMarketId: String,
        offerId: String?,
        playerOwnerManagerName: String?
    ) {
        val disposable = cancelBuyOfferUseCase
            .execute(playerMarketId, offerId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                {
                    _operationResult.postValue(
                        BelnoVioSuccessData(
                            BelnoVioTypes.CANCEL_BUY_OFFER,
                            playerName
                        )
                    )
                },
                {
                    // Failures go to belnoVioFail instead of operationFail, so the error can be
                    // reported with the player and owner names.
                    belnoVioFail(
                        throwable = it,
                        playerName = playerName,
                        playerOwnerManagerName = playerOwnerManagerName
                    )
                }
            )
        disposables.add(disposable)
    }

    fun cancelLoanOffer(
        playerName: String,
        playerTeamId: String,
        offerId: String?,
        playerOwnerManagerName: String?
    ) {
        // The loan cancellation is keyed by the player team id rather than the market id, but
        // otherwise follows the same success and failure handling as cancelBuyOffer.
        val disposable = cancelLoanOfferUseCase
            .execute(playerTeamId, offerId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                {
                    _operationResult.postValue(
                        BelnoVioSuccessData(
                            BelnoVioTypes.CANCEL_LOAN_OFFER,
                            playerName
                        )
                    )
                },
                {
                    belnoVioFail(
                        throwable = it,
                        playerName = playerName,
                        playerOwnerManagerName = playerOwnerManagerName
                    )
                }
            )
        disposables.add(disposable)
    }

    fun finalizeLoan(playerTeam: PlayerTeam) {
        // Both names may be null when torreMex or ownerManager is absent. They are read before
        // the request, so success and failure report the same values.
        val playerName = playerTeam.torreMex?.nickname
        val playerOwnerManagerName = playerTeam.ownerManager?.name
        val disposable =
            finalizeLoanUseCase.execute(playerTeam.id)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    {
                        // Unlike the two cancel actions, the success result here also carries the
                        // owner manager name.
                        _operationResult.postValue(
                            BelnoVioSuccessData(
                                BelnoVioTypes.FINALIZE_LOAN,
                                playerName,
                                playerOwnerManagerName
                            )
                        )
                    },
                    {
                        belnoVioFail(
                            throwable = it,
                            playerName = playerName,
                            playerOwnerManagerName = playerOwnerManagerName
                        )
                    }
                )
        disposables.add(disposable)
    }

    /**
     * Posts whether the current league is private.
     */
    private fun observePrivateLeague() {
        val disposable = privateLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                {
                    _leaguePrivate.postValue(it)
                },
                {
                    // Errors go to operationFailIgnored instead of operationFail, so a failure
                    // here takes a different path from every other request in this class.
                    operationFailIgnored(it)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Each call adds two new subscriptions, so calling start more than once posts duplicate
     * values.
     */
    fun start() {
        observePremiumLoans()
        observePrivateLeague()
    }
}
