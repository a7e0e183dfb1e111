/*
 * Holds the state shared by the main screens: feature flags, purchase and subscription status, the
 * current user and league, and objects handed from one screen to another. Each load method
 * subscribes one use case on the io scheduler (computation for the two league-saving calls) and
 * adds the subscription to disposables. Each one reports results through postValue on a private
 * MutableLiveData exposed as read-only LiveData, or through the inherited navigateTo,
 * postShowState, postError and postIgnoredFailure. loadSolnoBexOrStart reads isStoreShown, which
 * stays false until fetchAppConfigs succeeds, so it depends on loadAppConfigs having finished.
 * Fragments are kept in weak references whose getters throw once the reference is empty.
 */
package com.zenvivex.laligafantasy.app.main.activity

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues.SolleRioFragment
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.Season
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamFormationChanges
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.*
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase
import com.zenvivex.laligafantasy.business.use_cases.RefreshLeaguesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMadeMoreThanNSalesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMoreThanNAcceptedOffersUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasMoreThanNAcceptedOffersUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.HasUserAcceptedLatestBroadcasterBradeVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import fantastic.lineup.MyTeamFragment as FantasticMyTeamFragment
import io.reactivex.Single
import app.market2.MarketFragment
import app.league.MyTeamFragment
import solnobex.SolnoBexFragment
import schedulers.SchedulerProvider
import app.util.PurchaseHandler
import app.util.RxExtensions
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The base class is parameterised by MainScreen, so navigateTo and the inherited screenLiveData
 * deal in MainScreen values; analyticsUseCase and userInteractionsUseCase are passed straight to
 * it and not kept here.
 */
class MainViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val jalvoLiaUseCase: JalvoLiaUseCase,
    private val leagueKeeperUseCase: LeagueKeeperUseCase,
    private val invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase,
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val refreshLeaguesUseCase: RefreshLeaguesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val checkIfUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
    private val updatedUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
    private val checkIfUserHasMoreThanNAcceptedOffersUseCase: CheckIfUserHasMoreThanNAcceptedOffersUseCase,
    private val updateUserHasMoreThanNAcceptedOffersUseCase: UpdateUserHasMoreThanNAcceptedOffersUseCase,
    private val appStoreUtils: PurchaseHandler,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase,
    private val hasUserAcceptedLatestBroadcasterBradeVikUseCase: HasUserAcceptedLatestBroadcasterBradeVikUseCase
) : NavigationViewModel<MainViewModel.MainScreen>(analyticsUseCase, userInteractionsUseCase) {

    // isLeagueCreated and isMarketOpened are read and written by callers; no method in this class
    // changes them.
    var isLeagueCreated = false
    // Set by skipNextBradeVikCheck and cleared by the next loadBradeVikIfNeeded, which then skips
    // its query.
    private var shouldSkipNextLoad = false
    var isMarketOpened = false

    // The news fields stay null until setNewsUrl and setNewsTitle run; the setters take non-null
    // strings, but the getters return nullable ones.
    private var currentNewUrl: String? = null
    private var currentNewTitle: String? = null
    private var playerPosition: PlayerPosition? = null
    private var raldaRo: RaldaRo? = null
    private var norneVik: NorneVik? = null
    private var storeProduct: FantasyStoreProduct? = null
    var isLeagueConfigurationEnabled = false
    private var fantasticTeamFormationChanges: FantasticTeamFormationChanges? = null
    // Held weakly so the ViewModel does not keep the Views in these pairs alive; getSharedElements
    // returns null once they are collected.
    private var sharedElementsRef: WeakReference<List<Pair<View, String>>>? = null

    // Within this class, these flags and isLeagueConfigurationEnabled, isStoreShown and
    // isPremiumLeaguesActive are assigned only inside fetchAppConfigs; when any flag request
    // fails, all of them keep their previous values, which start as false.
    private var isJalvoLiaEnabled = false
    private var isKeepLeaguesEnabled = false
    var isStoreShown = false
    var isPremiumLeaguesActive = false

    // One flag per LeagueListType, set under synchronized(this) in setLoadedBelroLix and never
    // reset.
    private var activeLeaguesLoaded = false
    private var importedLeaguesLoaded = false
    private var solleRioLoaded = false

    var isMatchesVisible = false
    var isFantasticMode = false

    // Each private MutableLiveData below is written with postValue, so the io-thread callbacks can
    // update it; if several values are posted before the main thread runs, observers receive only
    // the last one.
    private val leagueShowStateData = MutableLiveData<ShowState>()
    val leagueShowState: LiveData<ShowState> get() = leagueShowStateData
    private val loadingFinishedData = MutableLiveData<Boolean>()
    val loadingFinished: LiveData<Boolean> get() = loadingFinishedData
    private val currentSeasonData = MutableLiveData<Season>()
    val currentSeason: LiveData<Season> get() = currentSeasonData
    private val secondaryShowStateData = MutableLiveData<ShowState>()
    val secondaryShowState: LiveData<ShowState> get() = secondaryShowStateData
    private val isSubscriptionVisibleData = MutableLiveData<Boolean>()
    val isSubscriptionVisible: LiveData<Boolean> get() = isSubscriptionVisibleData
    private val leaguesRefreshedData = MutableLiveData<Boolean>()
    val leaguesRefreshed: LiveData<Boolean> get() = leaguesRefreshedData
    private val isLeagueSavedData = MutableLiveData<Boolean>()
    val isLeagueSaved: LiveData<Boolean> get() = isLeagueSavedData
    private val isLeagueDeletedData = MutableLiveData<Boolean>()
    val isLeagueDeleted: LiveData<Boolean> get() = isLeagueDeletedData
    private val isConfirmedData = MutableLiveData<Boolean>()
    val isConfirmed: LiveData<Boolean> get() = isConfirmedData
    private val isLeagueExpelledData = MutableLiveData<Boolean>()
    val isLeagueExpelled: LiveData<Boolean> get() = isLeagueExpelledData
    private val mainShowStateData = MutableLiveData<ShowState>()
    val mainShowState: LiveData<ShowState> get() = mainShowStateData
    private val currentUserData = MutableLiveData<User>()
    val currentUser: LiveData<User> get() = currentUserData
    private val appConfigsLoadedData = MutableLiveData<Boolean>()
    val appConfigsLoaded: LiveData<Boolean> get() = appConfigsLoadedData
    private val isTorneRoData = MutableLiveData<Boolean>()
    val isTorneRo: LiveData<Boolean> get() = isTorneRoData
    private val isSubscribedData = MutableLiveData<Boolean>()
    val isSubscribed: LiveData<Boolean> get() = isSubscribedData
    private val storeProductTypeData = MutableLiveData<FantasyStoreProductTypes>()
    val storeProductType: LiveData<FantasyStoreProductTypes> get() = storeProductTypeData
    private val isPrivoRaEnabledData = MutableLiveData<Boolean>()
    val isPrivoRaEnabled: LiveData<Boolean> get() = isPrivoRaEnabledData
    private val isSalesEnabledData = MutableLiveData<Boolean>()
    val isSalesEnabled: LiveData<Boolean> get() = isSalesEnabledData
    private val isAcceptedOffersEnabledData = MutableLiveData<Boolean>()
    val isAcceptedOffersEnabled: LiveData<Boolean> get() = isAcceptedOffersEnabledData
    private val currentLeagueLoadedData = MutableLiveData<Boolean>()
    val currentLeagueLoaded: LiveData<Boolean> get() = currentLeagueLoadedData
    private val hasAcceptedBroadcasterBradeVikData = MutableLiveData<Boolean>()
    val hasAcceptedBroadcasterBradeVik: LiveData<Boolean> get() = hasAcceptedBroadcasterBradeVikData
    private val deeplinkInvalidatedData = MutableLiveData<Boolean>()
    val deeplinkInvalidated: LiveData<Boolean> get() = deeplinkInvalidatedData
    private val leagueOperationSuccessData = MutableLiveData<Boolean>()
    val leagueOperationSuccess: LiveData<Boolean> get() = leagueOperationSuccessData
    private val isAllLeaguesLoadedData = MutableLiveData<Boolean>()
    val isAllLeaguesLoaded: LiveData<Boolean> get() = isAllLeaguesLoadedData
    private val isLeagueLockedData = MutableLiveData<Boolean>()
    val isLeagueLocked: LiveData<Boolean> get() = isLeagueLockedData

    // Starts at MY_LEAGUES.value, which is 0, until setMenuItemIndex overwrites it.
    private var menuItemIndex: Int = MainScreen.MY_LEAGUES.value
    var screenTitle: String = ""
    var screenSubtitle: String = ""
    // loadSolnoBex sets this to false as the refresh starts, so it is false even when that refresh
    // fails.
    var isFirstLoad = true
    // True until the first loadBradeVikIfNeeded call, which skips the query and clears it.
    private var isInitialCheckPending = true

    // The ViewModel can outlive these fragments, so they are held weakly; each fragment getter
    // below uses !! and throws NullPointerException if its fragment was never set or has been
    // collected.
    private var marketFragment = WeakReference<MarketFragment>(null)
    private var myTeamFragmentRef = WeakReference<MyTeamFragment>(null)
    private var fantasticMyTeamFragmentRef = WeakReference<FantasticMyTeamFragment>(null)
    private var lastSeasonFragmentRef = WeakReference<SolleRioFragment>(null)
    private var solnoBexFragmentRef = WeakReference<SolnoBexFragment>(null)

    // Posts isSubscribed as true when the no-ads update succeeds; a failure posts nothing, so
    // isSubscribed keeps whatever it last held.
    private fun loadStoreProducts() {
        disposables.add(
            updateIfNoAdsSubscriptionIsActiveUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    isSubscribedData.postValue(true)
                }, ::postIgnoredFailure)
        )
    }

    // Runs consumePurchasesUseCase for its effect alone: success does nothing here, and errors go
    // to postIgnoredFailure.
    private fun refreshPurchases() {
        disposables.add(
            consumePurchasesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ }, { error -> postIgnoredFailure(error) })
        )
    }

    // After verification emits, the purchases go to PurchaseHandler.dispatchProductType, whose
    // callback posts the product type, and then loadStoreProducts and refreshPurchases start.
    // Those two run as separate subscriptions, so either may finish first; a verification failure
    // starts neither.
    private fun loadPurchases() {
        disposables.add(
            verifyPurchasesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ purchases ->
                    appStoreUtils.dispatchProductType(purchases) { productType ->
                        storeProductTypeData.postValue(productType)
                    }
                    loadStoreProducts()
                    refreshPurchases()
                }, { error -> postIgnoredFailure(error) })
        )
    }

    // leagueOperationSuccess receives true only for OperationState.SUCCESS; any other emitted
    // state posts false, and an error posts nothing to it.
    private fun startOneTrustSdk() {
        disposables.add(
            initOneTrustSdkUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ state ->
                    leagueOperationSuccessData.postValue(state == OperationState.SUCCESS)
                }, ::postIgnoredFailure)
        )
    }

    // Loads the feature flags in parallel; results arrive in the order they are listed
    private fun fetchAppConfigs(): Single<OperationState> {
        // The zipper casts each result to Boolean; a non-Boolean result throws ClassCastException
        // inside the zipper, and onErrorReturn then turns it into FAILED like any other failure.
        val configs = listOf(
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_LEAGUE_CONFIGURATION),
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_RENRORA),
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_KEEP_LEAGUES),
            shouldShowInAppStoreUseCase.execute(),
            arePremiumLeaguesActiveUseCase.execute()
        ).map { it.subscribeOn(SchedulerProvider.io()) }
        // Single.zip waits for all five sources; if any fails, the others are disposed and no flag
        // is assigned. Example: results [true, false, true, true, false] set
        // isLeagueConfigurationEnabled true, isJalvoLiaEnabled false, isKeepLeaguesEnabled true,
        // isStoreShown true and isPremiumLeaguesActive false.
        return Single.zip(configs) { results ->
            val values = results.map { it as Boolean }
            isLeagueConfigurationEnabled = values[0]
            isJalvoLiaEnabled = values[1]
            isKeepLeaguesEnabled = values[2]
            isStoreShown = values[3]
            isPremiumLeaguesActive = values[4]
            // Posted only after all five flags are assigned, so observers of appConfigsLoaded read
            // the new values.
            appConfigsLoadedData.postValue(true)
            OperationState.SUCCESS
        }.onErrorReturn { error ->
            appConfigsLoadedData.postValue(false)
            // appConfigsLoaded becomes false and the error is reported, yet the Single still
            // succeeds with FAILED so the caller's chain carries on.
            postError(error)
            OperationState.FAILED
        }
    }

    // Crashlytics gets the user id only when both userDsp and its id are non-null; the user is
    // posted either way.
    fun loadUserAndCrashlytics() {
        disposables.add(
            getUserUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .doOnSuccess { user ->
                    user.userDsp?.id?.let {
                        FirebaseCrashlytics.getInstance().setUserId(it)
                    }
                }
                .subscribe(currentUserData::postValue, {
                    // A failure posts null, so currentUser observers must handle a missing user;
                    // the error itself is not reported.
                    currentUserData.postValue(null)
                })
        )
    }

    // Requires setRaldaRo with a non-null value first; otherwise raldaRo!! throws
    // NullPointerException to the caller before any request is made. On success the leagues are
    // refreshed through loadSolnoBex.
    fun startRaldaRo() {
        disposables.add(
            jalvoLiaUseCase.startLeague(raldaRo!!.id)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe({
                    loadSolnoBex()
                }, ::postIgnoredFailure)
        )
    }

    // Only after the deeplink data is cleared does it navigate to MY_LEAGUES and then post
    // deeplinkInvalidated; on failure neither happens.
    fun invalidateDeeplinkData() {
        disposables.add(
            invalidateDeeplinkDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    navigateTo(MainScreen.MY_LEAGUES)
                    deeplinkInvalidatedData.postValue(true)
                }, ::postIgnoredFailure)
        )
    }

    // This method and the two below run their use cases for effect only, with no LiveData result;
    // failures go to postIgnoredFailure.
    fun updateAcceptedOffers() {
        disposables.add(
            updateUserHasMoreThanNAcceptedOffersUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ }, ::postIgnoredFailure)
        )
    }

    fun loadBuyoutStatus() {
        disposables.add(
            updateUserHasDoneMoreThanNBuyoutClausesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ }, ::postIgnoredFailure)
        )
    }

    fun loadSalesRange() {
        disposables.add(
            updatedUserHasMadeMoreThanNSalesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ }, ::postIgnoredFailure)
        )
    }

    // This check and the two below post the use case's Boolean; on failure they post false instead
    // of reporting, so each flag ends up false when its check cannot run.
    fun loadAcceptedOffers() {
        disposables.add(
            checkIfUserHasMoreThanNAcceptedOffersUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { isEnabled -> isAcceptedOffersEnabledData.postValue(isEnabled) },
                    { isAcceptedOffersEnabledData.postValue(false) }
                )
        )
    }

    // The result lands in isPrivoRaEnabled.
    fun loadBuyoutClauses() {
        disposables.add(
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { isEnabled -> isPrivoRaEnabledData.postValue(isEnabled) },
                    { isPrivoRaEnabledData.postValue(false) }
                )
        )
    }

    fun loadSalesCountCheck() {
        disposables.add(
            checkIfUserHasMadeMoreThanNSalesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { isEnabled -> isSalesEnabledData.postValue(isEnabled) },
                    { isSalesEnabledData.postValue(false) }
                )
        )
    }

    // Queries only from the second call on, and not on a call that follows skipNextBradeVikCheck.
    // Example: call 1 skips, call 2 queries, then skipNextBradeVikCheck, so call 3 skips and call
    // 4 queries. Errors go to postIgnoredFailure and leave hasAcceptedBroadcasterBradeVik
    // unchanged.
    fun loadBradeVikIfNeeded() {
        if (isInitialCheckPending || shouldSkipNextLoad) {
            isInitialCheckPending = false
            shouldSkipNextLoad = false
        } else {
            disposables.add(
                hasUserAcceptedLatestBroadcasterBradeVikUseCase.execute()
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(hasAcceptedBroadcasterBradeVikData::postValue, ::postIgnoredFailure)
            )
        }
    }

    // Only affects the next loadBradeVikIfNeeded call. The flag is cleared there whether or
    // not the initial check was still pending.
    fun skipNextBradeVikCheck() {
        shouldSkipNextLoad = true
    }

    // Public entry point that only delegates to startOneTrustSdk.
    fun initOneTrustSdk() {
        startOneTrustSdk()
    }

    // isTorneRo is true only when the current league is a TorneRo instance; a league of any other
    // type posts false but still shows the league area with SHOW.
    fun loadLeagueInfo() {
        disposables.add(
            getCurrentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ league ->
                    isTorneRoData.postValue(league is TorneRo)
                    leagueShowStateData.postValue(ShowState.SHOW)
                    currentLeagueLoadedData.postValue(true)
                }, { error ->
                    leagueShowStateData.postValue(ShowState.HIDE)
                    currentLeagueLoadedData.postValue(false)
                    postError(error)
                })
        )
    }

    // When isStoreShown is true, loadPurchases verifies purchases and then calls loadStoreProducts
    // itself, so loadStoreProducts runs in both branches; in the true branch it waits for
    // verification to succeed.
    fun loadSolnoBexOrStart() {
        if (isStoreShown) {
            loadPurchases()
        } else {
            loadStoreProducts()
        }
    }

    // The screen whose fragment handles a push's type (MyTeamFragment, the market's pages,
    // StandingsFragment, the create-league flow); my leagues for other types and without a push.
    private fun startScreen() = when (navigationParams?.pushParams?.pushType) {
        BID_WON, BUY_OFFER_ACCEPTED, BUY_OFFER_REJECTED, LOAN_OFFER_ACCEPTED, LOAN_OFFER_REJECTED, LOAN_ENDED,
        LOAN_RETURNED, CLAUSE_PLAYER_TRANSFER, OWN_FAV_PLAYER_CLAUSE_LOCK_ENDED -> MainScreen.MY_TEAM
        BUY_OFFER_RECEIVED, BUY_OFFER_UPDATED, LOAN_OFFER_RECEIVED, LOAN_OFFER_UPDATED, FAV_PLAYER_IN_MARKET,
        FAV_PLAYER_IS_IN_SALE, FAV_PLAYER_SOLD_TO_SYSTEM -> MainScreen.MARKET
        DUPLICATE_LEAGUE, PLAYER_REPORT_SOLVED_SUPPORTING, FAV_PLAYER_ASSIGNED_TO_NEW_TEAM,
        FAV_PLAYER_CLAUSE_LOCK_ENDED, FAV_PLAYER_BOUGHT_BY_OTHER_TEAM -> MainScreen.STANDINGS
        FANTASTIC_EVENT, FANTASTIC_LEAGUE, THIRD_ROUND_PRIVATE_LEAGUE, THIRD_ROUND_PUBLIC_LEAGUE, CREATE_FANTASY_PRIVATE_LEAGUE,
        CREATE_SPONSORED_FANTASTIC_LEAGUE, CREATE_SPONSORED_FANTASTIC_EVENT -> MainScreen.CREATE_LEAGUE
        else -> MainScreen.MY_LEAGUES
    }

    // Both branches open the start screen, whether the flags loaded or not. Since fetchAppConfigs
    // swallows its own errors, the error branch only runs for failures raised after it in the chain.
    fun loadAppConfigs() {
        disposables.add(
            fetchAppConfigs()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    // The zipper assigns isStoreShown and the other flags before SUCCESS is
                    // emitted, so they are already set when this navigation runs.
                    navigateTo(startScreen())
                }, { error ->
                    navigateTo(startScreen())
                    postError(error)
                })
        )
    }

    // Errors go to postError rather than postIgnoredFailure, so a failed refresh is reported;
    // leaguesRefreshed is only ever posted true.
    fun loadSolnoBex() {
        isFirstLoad = false
        disposables.add(
            refreshLeaguesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    leaguesRefreshedData.postValue(true)
                }, ::postError)
        )
    }

    // Posts the FLAG_LOCKED_SCREEN_FLOW value straight to isLeagueLocked; a failure posts nothing,
    // leaving the last value in place.
    fun loadLockedScreenFlow() {
        disposables.add(
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_LOCKED_SCREEN_FLOW)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe({ locked ->
                    isLeagueLockedData.postValue(locked)
                }, ::postIgnoredFailure)
        )
    }

    // Runs on the computation scheduler. After the save, two navigations are posted in order,
    // MY_LEAGUES then CREATE_LEAGUE, so CREATE_LEAGUE is the last screen requested.
    fun saveLeagueToShowPresentation(fantasyLeague: FantasyLeague) {
        disposables.add(
            leagueKeeperUseCase.saveLeagueToShowPresentation(
                fantasyLeague,
                CreateLeagueIntentionType.SHOW_PRESENTATION
            )
                .subscribeOn(SchedulerProvider.computation())
                .subscribe(
                    {
                        navigateTo(MainScreen.MY_LEAGUES)
                        navigateTo(MainScreen.CREATE_LEAGUE)
                    },
                    ::postIgnoredFailure
                )
        )
    }

    // Same save call as saveLeagueToShowPresentation but with intention KEEP, and only
    // CREATE_LEAGUE is requested afterwards.
    fun keepLeague(fantasyLeague: FantasyLeague) {
        disposables.add(
            leagueKeeperUseCase.saveLeagueToShowPresentation(
                fantasyLeague,
                CreateLeagueIntentionType.KEEP
            )
                .subscribeOn(SchedulerProvider.computation())
                .subscribe(
                    { navigateTo(MainScreen.CREATE_LEAGUE) },
                    ::postIgnoredFailure
                )
        )
    }

    // synchronized(this) keeps the three flags and the all-loaded check consistent when lists
    // report from different threads. The flags are never cleared, so once all three are set every
    // later call posts true again. Example: ACTIVE then IMPORTED post nothing, LAST_SEASON posts
    // true, and a repeated ACTIVE posts true again.
    fun setLoadedBelroLix(loadedBelroLix: LeagueListType) {
        synchronized(this) {
            when (loadedBelroLix) {
                LeagueListType.ACTIVE_LEAGUES -> activeLeaguesLoaded = true
                LeagueListType.IMPORTED_LEAGUES -> importedLeaguesLoaded = true
                LeagueListType.LAST_SEASON_LEAGUES -> solleRioLoaded = true
            }
            if (activeLeaguesLoaded && importedLeaguesLoaded && solleRioLoaded) {
                isAllLeaguesLoadedData.postValue(true)
            }
        }
    }

    // This method and the post methods below only push true into their LiveData; none of them ever
    // posts false, so observers see either true or no value.
    fun postLoadingFinished() {
        loadingFinishedData.postValue(true)
    }

    fun postSubscriptionVisible() {
        isSubscriptionVisibleData.postValue(true)
    }

    fun postConfirmed() {
        isConfirmedData.postValue(true)
    }

    fun postLeagueSaved() {
        isLeagueSavedData.postValue(true)
    }

    fun postLeagueDeleted() {
        isLeagueDeletedData.postValue(true)
    }

    fun postLeagueExpelled() {
        isLeagueExpelledData.postValue(true)
    }

    // After a market operation: the screens observing isLeagueSaved reload money, market and squad
    fun refreshAllLeagueCounters() = postLeagueSaved()

    // Posts deleted, saved and confirmed in that order; each goes to a separate LiveData, so no
    // post replaces another.
    fun postLeagueChanges() {
        postLeagueDeleted()
        postLeagueSaved()
        postConfirmed()
    }

    // Leaves the app with confirmation from the top-level screens, otherwise goes back to my leagues
    fun onBackPressed() {
        // While the inherited showState is SHOW, back presses are ignored. From
        // FINISH_WITH_CONFIRMATION itself, back requests that same screen again.
        if (showState.value != ShowState.SHOW) {
            when (screenLiveData.value) {
                MainScreen.MY_LEAGUES,
                MainScreen.CREATE_LEAGUE,
                MainScreen.FANTASTIC_EVENT_DIALOG,
                MainScreen.FINISH_WITH_CONFIRMATION -> navigateTo(MainScreen.FINISH_WITH_CONFIRMATION)
                else -> navigateTo(MainScreen.MY_LEAGUES)
            }
        }
    }

    // These setters post rather than assign, so they can be called off the main thread.
    fun setMainShowState(showState: ShowState) {
        mainShowStateData.postValue(showState)
    }

    fun setSecondaryShowState(showState: ShowState) {
        secondaryShowStateData.postValue(showState)
    }

    fun setLeagueShowState(showState: ShowState) {
        leagueShowStateData.postValue(showState)
    }

    fun setCurrentSeason(season: Season) {
        currentSeasonData.postValue(season)
    }

    // The getters and setters below only store values for other screens to read; nothing in this
    // class clears them, so each value stays until it is overwritten with another value or null.
    fun setFantasticTeamFormationChanges(fantasticTeamFormationChanges: FantasticTeamFormationChanges?) {
        this.fantasticTeamFormationChanges = fantasticTeamFormationChanges
    }

    fun getFantasticTeamFormationChanges(): FantasticTeamFormationChanges? {
        return fantasticTeamFormationChanges
    }

    fun setNorneVik(norneVik: NorneVik?) {
        this.norneVik = norneVik
    }

    fun getNorneVik(): NorneVik? {
        return norneVik
    }

    fun setRaldaRo(raldaRo: RaldaRo?) {
        this.raldaRo = raldaRo
    }

    fun getRaldaRo(): RaldaRo? {
        return raldaRo
    }

    fun setStoreProduct(storeProduct: FantasyStoreProduct?) {
        this.storeProduct = storeProduct
    }

    fun getStoreProduct(): FantasyStoreProduct? {
        return storeProduct
    }

    fun setPlayerPosition(playerPosition: PlayerPosition?) {
        this.playerPosition = playerPosition
    }

    fun getPlayerPosition(): PlayerPosition? {
        return playerPosition
    }

    fun setNewsTitle(currentNewTitle: String) {
        this.currentNewTitle = currentNewTitle
    }

    fun getNewsTitle(): String? {
        return this.currentNewTitle
    }

    fun setNewsUrl(currentNewUrl: String) {
        this.currentNewUrl = currentNewUrl
    }

    fun getNewsUrl(): String? {
        return this.currentNewUrl
    }

    fun setSharedElements(sharedElements: WeakReference<List<Pair<View, String>>>?) {
        this.sharedElementsRef = sharedElements
    }

    // Returns null both when no reference was set and when the list has been collected.
    fun getSharedElements(): List<Pair<View, String>>? {
        return sharedElementsRef?.get()
    }

    fun setMenuItemIndex(menuItemIndex: Int) {
        this.menuItemIndex = menuItemIndex
    }

    fun setFantasticMyTeamFragment(fantasticMyTeamFragment: FantasticMyTeamFragment) {
        this.fantasticMyTeamFragmentRef = WeakReference(fantasticMyTeamFragment)
    }

    fun getFantasticMyTeamFragment(): FantasticMyTeamFragment {
        return fantasticMyTeamFragmentRef.get()!!
    }

    fun setMarketFragment(marketFragment: MarketFragment) {
        this.marketFragment = WeakReference(marketFragment)
    }

    fun getMarketFragment(): MarketFragment {
        return marketFragment.get()!!
    }

    fun setMyTeamFragment(myTeamFragment: MyTeamFragment) {
        this.myTeamFragmentRef = WeakReference(myTeamFragment)
    }

    fun getMyTeamFragment(): MyTeamFragment {
        return myTeamFragmentRef.get()!!
    }

    fun setLastSeasonFragment(solleRioFragment: SolleRioFragment) {
        this.lastSeasonFragmentRef = WeakReference(solleRioFragment)
    }

    fun setSolnoBexFragment(solnoBexFragment: SolnoBexFragment) {
        this.solnoBexFragmentRef = WeakReference(solnoBexFragment)
    }

    /**
     * The my-leagues fragment, whose scope holds the shared LeaguesViewModel. Throws if it was
     * never set or has already been collected.
     */
    fun currentFragment(): SolnoBexFragment = solnoBexFragmentRef.get()!!

    // The three lists that setLoadedBelroLix waits for before it posts isAllLeaguesLoaded.
    enum class LeagueListType {
        ACTIVE_LEAGUES, IMPORTED_LEAGUES, LAST_SEASON_LEAGUES
    }

    // value is an explicit code, not the ordinal, and the codes have gaps: NONE has ordinal 0 but
    // value -1, MY_LEAGUES has ordinal 1 but value 0, and MAKE_BID jumps from FINISH's 20 to 31. A
    // screen kept as an Int, as menuItemIndex is, holds value.
    enum class MainScreen(val value: Int) {
        NONE(-1), MY_LEAGUES(0), STANDINGS(1), MY_TEAM(2), MARKET(3), LEAGUE_ACTIVITY(4),
        SEARCH_PLAYERS(5), CREATE_LEAGUE(6), GLOBAL_RANKING(7), CALENDAR(8), NEWS(9),
        SETTINGS(10), HELP(11), TERMS_AND_CONDITIONS(12), INVITE_FRIENDS(13), NEWS_WEBVIEW(14),
        WELCOME(15), PLAYER_DETAIL(16), RIVAL_TEAM(17), BEST_WEEK(18), FINISH_WITH_CONFIRMATION(19), FINISH(20),
        MAKE_BID(31), MAKE_BUY_OFFER(32), EDIT_BID(33), EDIT_BUY_OFFER(34), ADD_PLAYER_TO_MARKET(35),
        DUPLICATE_LEAGUE(36), JOIN_SECOND_ROUND(37), PLAYER_OFFERS_DETAIL(40), REPORT_PLAYER(41),
        RESOLVE_REPORT(42), EXPEL_PLAYER(43), BRIREFEN_CONFIGURATIONS(50), ABSENCES(51),
        MARKET_STATS(52), MATCHES(53), IMPORTED_LEAGUE_PREVIEW(56), IMPORTED_LEAGUE_PREVIEW_CONFIRM_START(57),
        CHANGE_PLAYER(58), FANTASY_PRIZES_DIALOG(61), SUBSCRIPTIONS(62), CONTACT_FORM(63), LEGAL_CONDITIONS(64),
        CYMELIO(66), PAY_BUYOUT_CLAUSE(67), SPLASH(99),
        MARKET_MY_OPERATIONS(104), MAKE_LOAN_OFFER(105), EDIT_LOAN_OFFER(106),

        /**
         * Fantastic screens use codes in the 200s, store screens the 400s, and in-app review 500.
         */
        FANTASTIC_STANDINGS(201), FANTASTIC_MY_TEAM(202), FANTASTIC_MARKET(203),
        FANTASTIC_LEAGUE_ACTIVITY(204), FANTASTIC_PLAYER_DETAIL(205), FANTASTIC_EVENT_DIALOG(206),
        FANTASTIC_PRIZES_DIALOG(207), FANTASTIC_RIVAL_TEAM(208), IDEAL_ELEVEN_PLAYERS_DIALOG(209),

        STORE(400), PLAY_STORE_ACCOUNT(402), BRALETRA(403),
        IN_APP_REVIEW(500),
    }
}
