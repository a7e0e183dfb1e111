/*
 * Loads and publishes the state of a leagues screen: the user's league list, deeplinks, ads, a
 * canceled store product, general announcements and a conflicting-league warning. Most operations
 * are Rx chains subscribed on SchedulerProvider.io() and added to the inherited disposables. Many
 * chains also compose RxExtensions.toggleActivityProgress, whose callback forwards to
 * postShowState. Results reach the UI through postValue on private MutableLiveData fields, each
 * exposed as a read-only LiveData, and errors go either to operationFail or to
 * operationFailIgnored. Quitting, expelling and changing the current league end by calling
 * loadSolnoBex, so the list is refreshed from its use case rather than edited in place. The
 * Selvario tag check uses coroutines on Dispatchers.IO instead of Rx.
 */
package solnobex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetGeneralAnnouncementsModalDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinRaldaRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.QuitFromFantasyLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveLeagueAfterHavingBeenExpelledFromItUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowGeneralAnnouncementsModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetAllSolnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.GetDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetATorneRoDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.QuitFromTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ChangeSelvarioSubscriptionTagStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetInAppNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.FindCanceledProductNotMarkedForNotShowDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.MarkCanceledProductDialogForNotShowUseCase
import app.util.RxExtensions
import app.util.SubscriptionStatus
import app.util.WeekBoundary
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaguesViewModel @Inject constructor(
    private val getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
    private val joinRaldaRoUseCase: JoinRaldaRoUseCase,
    private val quitFromFantasyLeagueUseCase: QuitFromFantasyLeagueUseCase,
    private val quitFromTorneRoUseCase: QuitFromTorneRoUseCase,
    private val getDeeplinkDataUseCase: GetDeeplinkDataUseCase,
    private val getInAppNotificationUseCase: GetInAppNotificationUseCase,
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getATorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
    private val leaguesTypesUseCase: LeagueTypesUseCase,
    private val getFantasticSponsorUseCase: GetFantasticSponsorUseCase,
    private val findCanceledProductNotMarkedForNotShowDialogUseCase: FindCanceledProductNotMarkedForNotShowDialogUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val removeLeagueAfterHavingBeenExpelledFromItUseCase: RemoveLeagueAfterHavingBeenExpelledFromItUseCase,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase,
    private val shouldShowGeneralAnnouncementsModalUseCase: ShouldShowGeneralAnnouncementsModalUseCase,
    private val getGeneralAnnouncementsModalDataUseCase: GetGeneralAnnouncementsModalDataUseCase,
    private val saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase: SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase,
    private val markCanceledProductDialogForNotShowUseCase: MarkCanceledProductDialogForNotShowUseCase,
    private val getSubscriptionSelvarioStateTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
    private val changeSelvarioSubscriptionTagStateUseCase: ChangeSelvarioSubscriptionTagStateUseCase,
) : BaseViewModel() {

    var selectedLeagueId: Int? = null

    var pendingLeagueId: Int? = null

    // Screen waiting to be shown after a current-league change: setCurrentLeague stores it once
    // the change succeeds, and publishPendingMainActivityState emits it and clears it.
    private var pendingShowingLeagueBody: MainViewModel.MainScreen? = null

    var importedLeagues: List<RaldaRo> = arrayListOf()

    // Every LiveData pair follows the same rule: only this ViewModel writes through the mutable
    // field, and observers get the read-only view.
    private val _deeplinkLiveData = MutableLiveData<DeeplinkData>()
    val deeplinkLiveData: LiveData<DeeplinkData> = _deeplinkLiveData

    // After each load that finishes, observers get either the fetched leagues or, on failure, an
    // empty list, so a failed load still replaces any older list.
    private val _solnoBexLiveData = MutableLiveData<List<League>>()
    val solnoBexLiveData: LiveData<List<League>> = _solnoBexLiveData

    // Within this class, only showConflictAlert writes this field, and it only ever posts SHOW.
    private val _showStateLiveData = MutableLiveData<ShowState>()
    val showStateLiveData: LiveData<ShowState> = _showStateLiveData

    // Fed only by publishPendingMainActivityState, so a screen appears here only after
    // setCurrentLeague has stored one.
    private val _mainActivityStateLiveData = MutableLiveData<MainViewModel.MainScreen>()
    val mainActivityStateLiveData: LiveData<MainViewModel.MainScreen> = _mainActivityStateLiveData

    // postSearchText skips null and unchanged text, so observers are not re-notified with the same
    // query.
    private val _searchTextLiveData = MutableLiveData<String?>()
    val searchTextLiveData: LiveData<String?> = _searchTextLiveData

    // Holds the result of loadFantasyStoreProduct; markNoAdsProduct later marks that product so
    // its dialog is not shown again.
    private val _fantasyStoreProductLiveData = MutableLiveData<FantasyStoreProduct>()
    val fantasyStoreProductLiveData: LiveData<FantasyStoreProduct> =
        _fantasyStoreProductLiveData

    private val _appAdvertisingLiveData = MutableLiveData<AppAdvertisingData>()
    val appAdvertisingLiveData: LiveData<AppAdvertisingData> = _appAdvertisingLiveData

    // joinRaldaRo posts true when joining succeeds and false when it fails; no other method writes
    // it.
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    // Filled only by loadAnnouncementsModal, which runs only after showAnnouncementsModalIfNeeded
    // gets true.
    private val _infoModalBodyLiveData = MutableLiveData<InfoModalDialogData.InfoModalBodyData>()
    val infoModalBodyLiveData: LiveData<InfoModalDialogData.InfoModalBodyData> =
        _infoModalBodyLiveData

    // Echoes the flag passed to markNoAdsProduct, and only once the product has been marked.
    private val _noAdsSubscribedLiveData = MutableLiveData<Boolean>()
    val noAdsSubscribedLiveData: LiveData<Boolean> = _noAdsSubscribedLiveData

    private val weekStartsTagLiveData = MutableLiveData<String>()
    private val weekEndsTagLiveData = MutableLiveData<String>()

    // Failures go to operationFailIgnored, so a modal that cannot be loaded is dropped rather than
    // reported as an error.
    private fun loadAnnouncementsModal() {
        disposables.add(
            getGeneralAnnouncementsModalDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        _infoModalBodyLiveData.postValue(it)
                    },
                    {
                        this.operationFailIgnored(it)
                    }
                )
        )
    }

    // Acts only when shouldShowAlert is true and at least one league reports haveConflicts. For
    // leagues [A without conflicts, B with conflicts], B is found, the notification is recorded as
    // shown, and SHOW is posted; with no conflicting league, nothing happens.
    private fun showConflictAlert(
        shouldShowAlert: Boolean,
        leagues: List<League>
    ) {
        if (shouldShowAlert) {
            leagues.firstOrNull { it.haveConflicts() }?.let {
                // Recording the warning as shown makes later checks see wasShownInThisSession as
                // true, so checkConflictingLeagues does not raise it again; both outcomes of the
                // save are discarded.
                disposables.add(
                    saveInAppNotificationShownUseCase.execute(InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS)
                        .subscribe(
                            {},
                            {}
                        )
                )
                // Posted right after the save is started, without waiting for it, so the alert
                // appears even if recording it fails.
                _showStateLiveData.postValue(
                    ShowState.SHOW
                )
            }
        }
    }

    fun publishPendingMainActivityState() {
        // Emits only when a screen is pending, so calling this before setCurrentLeague has
        // succeeded posts nothing.
        pendingShowingLeagueBody?.let { _mainActivityStateLiveData.postValue(it) }
        // Clearing the field means a second call emits nothing until setCurrentLeague stores a new
        // screen.
        pendingShowingLeagueBody = null
    }

    // Joining does not reload the league list here; callers observe loadingLiveData to react to
    // the outcome.
    fun joinRaldaRo(leagueCode: String) {
        disposables.add(
            joinRaldaRoUseCase.execute(leagueCode).subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe({
                    _loadingLiveData.postValue(true)
                }
                ) {
                    _loadingLiveData.postValue(false)
                    // The failure is posted to loadingLiveData before it is reported, so observers
                    // see false before the error.
                    this.operationFail(it)
                }
        )
    }

    // This chain has no progress toggle, and its errors are ignored, so it runs silently in the
    // background.
    fun loadFantasyStoreProduct() {
        disposables.add(
            findCanceledProductNotMarkedForNotShowDialogUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    {
                        _fantasyStoreProductLiveData.postValue(it)
                    },
                    {
                        this.operationFailIgnored(it)
                    }
                )
        )
    }

    // Unlike the store-product load, an ad that fails to load is reported through operationFail.
    fun loadAppAdvertising(
        screenType: ScreenType,
        adType: AdType,
    ) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        _appAdvertisingLiveData.postValue(it)
                    },
                    {
                        this.operationFail(it)
                    }
                )
        )
    }

    fun postSearchText(text: String?) {
        text?.let {
            // The comparison uses the current value, which may not yet include a postValue still
            // queued for the main thread, so a quick repeat can still be posted. Example: with
            // value "ab", text "ab" posts nothing, and text "abc" posts "abc".
            if (_searchTextLiveData.value != text) {
                _searchTextLiveData.postValue(text)
            }
        }
    }

    // The two tags are read in separate coroutines, so a failure reading one does not stop the
    // other. Each read that succeeds goes to updateSelvarioTag with its own tag name.
    fun verifySelvarioTags() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                getSubscriptionSelvarioStateTagUseCase.execute("weekStarts", WeekBoundary.START_WEEK)
            }.onSuccess {
                updateSelvarioTag(it, "START_WEEK")
            }.onFailure {
                this@LeaguesViewModel.operationFailIgnored(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                getSubscriptionSelvarioStateTagUseCase.execute("weekEnds", WeekBoundary.END_WEEK)
            }.onSuccess {
                updateSelvarioTag(it, "END_WEEK")
            }.onFailure {
                this@LeaguesViewModel.operationFailIgnored(it)
            }
        }
    }

    // The deeplink first passes resolveSponsorDeeplink, which may check a sponsor but returns the
    // same data. It then goes to resolveFantasticDeeplink only when it has a leagueDefinitionId.
    // An error in the fetch or in the sponsor lookup ends the chain in operationFail, and no
    // deeplink is posted.
    fun loadDeeplink() {
        disposables.add(
            getDeeplinkDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .flatMap { deepLinkData ->
                    resolveSponsorDeeplink(deepLinkData)
                }
                .flatMap { deepLinkData ->
                    if (deepLinkData.leagueDefinitionId != null) {
                        resolveFantasticDeeplink(deepLinkData)
                    } else {
                        Single.just(deepLinkData)
                    }
                }
                .subscribe(
                    {
                        _deeplinkLiveData.postValue(it)
                    },
                    {
                        this.operationFail(it)
                    }
                )
        )
    }

    // Every refresh of the league list goes through here, including the ones triggered after
    // quitting, expelling and changing the current league.
    fun loadSolnoBex() {
        disposables.add(
            getAllSolnoBexUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        _solnoBexLiveData.postValue(it)
                    },
                    {
                        // The empty list is posted before the error is reported, so observers
                        // clear a stale list even when loading fails.
                        _solnoBexLiveData.postValue(emptyList())
                        this.operationFail(it)
                    }
                )
        )
    }

    fun quitLeague(league: League) {
        // Reading league.id can throw LeagueIdNotFoundException; in that case the error is
        // reported, the list is reloaded, and no quit request is made.
        val id = try {
            league.id
        } catch (e: LeagueIdNotFoundException) {
            this.operationFail(e)
            loadSolnoBex()
            return
        }
        // FantasyLeague instances leave through quitFromFantasyLeagueUseCase, and every other
        // League type goes through quitFromTorneRoUseCase.
        disposables.add(
            (if (league is FantasyLeague) {
                quitFromFantasyLeagueUseCase.execute(id)
            } else {
                quitFromTorneRoUseCase.execute(id)
            }).subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        loadSolnoBex()
                    },
                    {
                        this.operationFail(it)
                        // The list is reloaded on failure too, so the screen matches the server
                        // whether or not the quit went through.
                        loadSolnoBex()
                    }
                )
        )
    }

    fun expelFromLeague(leagueIdToExpelFrom: String?) {
        // A null id skips removal and only reloads the list; a failed removal is reported but,
        // unlike quitLeague, does not reload.
        if (leagueIdToExpelFrom != null) {
            disposables.add(
                removeLeagueAfterHavingBeenExpelledFromItUseCase.execute(leagueIdToExpelFrom)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(
                        RxExtensions.toggleActivityProgress {
                            this.postShowState(it)
                        }
                    )
                    .subscribe(
                        {
                            loadSolnoBex()
                        },
                        {
                            this.operationFail(it)
                        }
                    )
            )
        } else {
            loadSolnoBex()
        }
    }

    // Only persists the preference; failures are ignored and nothing is posted.
    fun saveKeepShowingAnnouncements(keepShowingIt: Boolean) {
        disposables.add(
            saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase.execute(keepShowingIt)
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {},
                    {
                        this.operationFailIgnored(it)
                    }
                )
        )
    }

    fun markNoAdsProduct(noAdsSubscriptionFantasyProduct: FantasyStoreProduct, noAdsSubscribed: Boolean) {
        // Nothing runs when the product has no id; otherwise the id is converted with toInt before
        // being passed to the use case.
        noAdsSubscriptionFantasyProduct.id?.let {
            disposables.add(
                markCanceledProductDialogForNotShowUseCase.execute(it.toInt())
                    .subscribeOn(SchedulerProvider.io())
                    .compose(
                        RxExtensions.toggleActivityProgress {
                            // Here, it is the progress callback's own argument, not the product id
                            // from the enclosing let.
                            this.postShowState(it)
                        }
                    )
                    .subscribe(
                        {
                            _noAdsSubscribedLiveData.postValue(noAdsSubscribed)
                        },
                        { throwable ->
                            this.operationFailIgnored(throwable)
                        }
                    )
            )
        }
    }

    // The notification record decides the outcome: showConflictAlert receives true only if the
    // warning has not been shown in this session.
    fun checkConflictingLeagues(leagues: List<League>) {
        disposables.add(
            getInAppNotificationUseCase.execute(InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS)
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        showConflictAlert(!it.wasShownInThisSession, leagues)
                    },
                    {
                        this.operationFail(it)
                    }
                )
        )
    }

    // The map step runs loadSolnoBex as a side effect once the new current league is saved. The
    // subscriber then stores mainScreen for publishPendingMainActivityState.
    fun setCurrentLeague(league: League, mainScreen: MainViewModel.MainScreen? = null) {
        disposables.add(
            setNewCurrentLeagueUseCase.execute(league)
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .map {
                    loadSolnoBex()
                }
                .subscribe(
                    {
                        // With the default null argument, this overwrites and so drops any screen
                        // still pending from an earlier call.
                        pendingShowingLeagueBody = mainScreen
                    },
                    {
                        this.operationFail(it)
                    }
                )
        )
    }

    // Only a true answer triggers loadAnnouncementsModal; false and errors leave the modal
    // unloaded.
    fun showAnnouncementsModalIfNeeded() {
        disposables.add(
            shouldShowGeneralAnnouncementsModalUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress {
                        this.postShowState(it)
                    }
                )
                .subscribe(
                    {
                        if (it) loadAnnouncementsModal()
                    },
                    {
                        this.operationFailIgnored(it)
                    }
                )
        )
    }

    // A non-empty deeplink without a league token is replaced by an outdated-link marker.
    private fun justDeeplinkOrOutdated(deeplinkData: DeeplinkData): Single<DeeplinkData> {
        // Empty data passes through unchanged. Example: non-empty data whose leagueToken is null
        // or "" is replaced by a fresh DeeplinkData whose only set field is the OUTDATED_LINK
        // navigation type, so all of its other fields are lost.
        var data = deeplinkData
        if (!data.isEmpty) {
            if (data.leagueToken.isNullOrEmpty()) {
                data = DeeplinkData().apply {
                    autoNavigationType =
                        AutoNavigationTypes.OUTDATED_LINK
                }
            }
        }
        return Single.just(data)
    }

    // For the sponsored navigation types, the sponsor lookup result is discarded and the original
    // data is returned. The lookup therefore acts as a check whose error aborts loadDeeplink; all
    // other types pass through unchanged.
    private fun resolveSponsorDeeplink(deeplinkData: DeeplinkData): Single<DeeplinkData> {
        return when (deeplinkData.autoNavigationType) {
            AutoNavigationTypes.CREATE_SPONSORED_FANTASY_PUBLIC_LEAGUE -> {
                leaguesTypesUseCase.getBelroLixBySponsorId(deeplinkData.sponsorId)
                    .map { deeplinkData }
            }

            AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_LEAGUE,
            AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_EVENT -> {
                getFantasticSponsorUseCase.execute(deeplinkData.sponsorId)
                    .map { deeplinkData }
            }

            else -> Single.just(deeplinkData)
        }
    }

    // Falls back to the plain deeplink check when the league definition cannot be loaded.
    private fun resolveFantasticDeeplink(deeplinkData: DeeplinkData) =
        deeplinkData.leagueDefinitionId?.let {
            // When the definition loads, its result is discarded and the data is returned as is,
            // without the league-token check; only the error path goes through
            // justDeeplinkOrOutdated.
            getATorneRoDefinitionUseCase.execute(it).map { deeplinkData }
                .onErrorResumeNext { throwable -> justDeeplinkOrOutdated(deeplinkData) }
        } ?: justDeeplinkOrOutdated(deeplinkData)

    // SUBSCRIBED maps to true and UNSUBSCRIBED to false; any other status makes no change. The tag
    // names passed here ("START_WEEK", "END_WEEK") differ from the keys verifySelvarioTags reads
    // with ("weekStarts", "weekEnds").
    private fun updateSelvarioTag(
        state: SubscriptionStatus,
        tag: String,
    ) {
        when (state) {
            SubscriptionStatus.SUBSCRIBED -> {
                executeSelvarioSubscription(tag, true)
            }

            SubscriptionStatus.UNSUBSCRIBED -> {
                executeSelvarioSubscription(tag, false)
            }

            else -> {
            }
        }
    }

    // Runs on the IO dispatcher when reached from verifySelvarioTags.
    private fun executeSelvarioSubscription(
        subscriptionTag: String,
        isSubscribed: Boolean,
    ) {
        // The use case's return value, if any, is not used; the tag name and flag are passed on as
        // received.
        changeSelvarioSubscriptionTagStateUseCase.execute(subscriptionTag, isSubscribed)
    }
}
