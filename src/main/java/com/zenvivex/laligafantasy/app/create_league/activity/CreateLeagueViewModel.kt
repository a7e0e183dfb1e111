/*
 * Drives the back-and-forth navigation of the league creation flow. It starts by loading four
 * feature flags, then applies any league kept from the last season, then routes by deeplink data,
 * then by push parameters, then by the chosen intention, in that order. initialData is the shared
 * state that these routes fill in for the later screens. stepHistory is the back stack that
 * goToPreviousStep pops. Every async step runs on the io scheduler and toggles the activity
 * progress through postShowState. goToPreviousStep ignores back presses while that progress is
 * shown.
 */
package com.zenvivex.laligafantasy.app.create_league.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.*
import com.zenvivex.laligafantasy.business.analytics.PropertyType.FANTASY_LEAGUE_ID
import com.zenvivex.laligafantasy.business.analytics.PropertyType.FANTASY_LEAGUE_MODE
import com.zenvivex.laligafantasy.business.analytics.PropertyType.FANTASY_LEAGUE_TYPE
import com.zenvivex.laligafantasy.business.analytics.PropertyType.FANTASY_TEAM_ID
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.CreateLeagueInitialData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.UserLeagueRequirementsData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes.FLAG_FANTASTIC_LEAGUES
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes.FLAG_LEAGUE_CONFIGURATION
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes.FLAG_RENRORA
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.CREATE_FANTASY_PRIVATE_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_EVENT
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.CREATE_SPONSORED_FANTASY_PUBLIC_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.FANTASTIC_EVENT
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.FANTASTIC_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.FANTASTIC_MODES
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.JOIN_PRIVATE_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.OUTDATED_LINK
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.THIRD_ROUND_PRIVATE_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes.THIRD_ROUND_PUBLIC_LEAGUE
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType.KEEP
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType.SHOW_PRESENTATION
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType.PRIVATE
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType.PUBLIC
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.GetDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase

import io.reactivex.Single

import app.util.RxExtensions

import javax.inject.Inject

import utils.StringUtils

/**
 * Call startFeatureFlags before anything reads the flag fields, because the deeplink and push
 * routing read arePremiumConfigurationsActive and resolveNextStep reads fantasticLeaguesActive.
 */
class CreateLeagueViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueKeeper: LeagueKeeperUseCase,
    private val deeplinkUseCase: GetDeeplinkDataUseCase,
    private val invalidateDeeplinkUseCase: InvalidateDeeplinkDataUseCase,
    private val jalvoLia: JalvoLiaUseCase,
    private val torneRoDefinitions: GetTorneRoDefinitionsUseCase,
    private val appConfigEnabled: IsAppConfigEnabledUseCase,
    private val premiumLeaguesActive: ArePremiumLeaguesActiveUseCase
) : NavigationViewModel<CreateLeagueViewModel.CreateLeagueStep>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Screens that navigateTo can show. goToPreviousStep maps the current one to the screen that
     * back leads to, and FINISH is where back ends the flow.
     */
    enum class CreateLeagueStep {
        CHOOSE_GAME_MODE,
        CHOOSE_GAME_MODE_FANTASY_INFO,
        CHOOSE_GAME_MODE_FANTASTIC_INFO,
        CHOOSE_FANTASTIC_LEAGUE_TYPE,
        CHOOSE_FANTASTIC_SPONSOR,
        CHOOSE_FANTASTIC_SPONSOR_DETAIL,
        CHOOSE_LEAGUE_TYPE,
        ENTER_IMPORTED_LEAGUE_NAME,
        ENTER_LEAGUE_CODE,
        CHOOSE_SPONSOR,
        CHOOSE_SPONSOR_DETAIL,
        SPONSOR_LEGAL_CONDITIONS,
        INVITE_FRIENDS,
        TEAM_PRESENTATION,
        MY_LEAGUES,
        RENRORA,
        IMPORTED_LEAGUE_CONFIGURATIONS,
        SPONSOR_REQUIREMENTS,
        SUBSCRIPTIONS,
        UPGRADE_TO_PREMIUM_LEAGUE,
        STORE,
        LEAGUE_CONFIGURATIONS,
        FINISH_WITH_RESULT,
        FINISH
    }

    /**
     * Set together with the other flags by zipFeatureFlags. When true, a private fantasy league
     * opened from a deeplink or push goes to UPGRADE_TO_PREMIUM_LEAGUE instead of
     * LEAGUE_CONFIGURATIONS.
     */
    var arePremiumConfigurationsActive = false
    var userLeagueRequirements: UserLeagueRequirementsData? = null
    /**
     * Read and then reset to false by the two sponsor-detail branches of goToPreviousStep. When
     * true, back skips the sponsor list and returns to the league-type screen.
     */
    var sponsorSkipped = false
    var leagueConfigurationActive = false
    private var fantasticLeaguesActive = false
    var jalvoLiaActive = false
    /**
     * Posted with the FLAG_RENRORA result, which is also stored in jalvoLiaActive for synchronous
     * reads.
     */
    private val jalvoLiaState = MutableLiveData<Boolean>()
    private val termsAcceptedState = MutableLiveData<Boolean>()
    /**
     * Posted true only after completeOperation has invalidated the deeplink successfully.
     */
    private val operationCompleted = MutableLiveData<Boolean>()
    /**
     * Back stack read by goToPreviousStep. Its last entry is treated as the current screen, so
     * popping it leaves the screen to return to at the end.
     */
    val stepHistory = arrayListOf<CreateLeagueStep>()
    /**
     * Mutable creation state shared by every route. The deeplink, push and kept-league handlers
     * write into it, and the later screens read it.
     */
    val initialData = CreateLeagueInitialData()

    val observableTermsAcceptedState: LiveData<Boolean>
        get() = termsAcceptedState

    val observableOperationCompleted: LiveData<Boolean>
        get() = operationCompleted

    val observableJalvoLiaState: LiveData<Boolean>
        get() = jalvoLiaState

    /**
     * Copies the kept league into initialData and consumes it from leagueKeeper. Privacy is forced
     * to PRIVATE even when no league was kept.
     */
    private fun applyLeagueToKeep(leagueToKeepData: Pair<FantasyLeague?, CreateLeagueIntentionType?>?) {
        try {
            // If reading the id raises LeagueIdNotFoundException, the failure is reported and the
            // method returns early, so the other fields stay untouched and leagueKeeper is not
            // cleaned.
            initialData.lastSeasonLeagueId = leagueToKeepData?.first?.id
        } catch (notExpected: LeagueIdNotFoundException) {
            operationFail(notExpected)
            return
        }
        initialData.createLeagueIntentionType = leagueToKeepData?.second
        initialData.leaguePrivacyType = PRIVATE
        leagueToKeepData?.first?.let {
            initialData.leagueName = it.name
            initialData.leagueDescription = it.description
            initialData.belroLixId = it.belroLix?.id
            initialData.conservedLeague = it
        }
        // Runs only after copying, so the same kept league is not applied again on a later
        // refresh.
        leagueKeeper.clean()
    }

    private fun observeLeagueToKeep() {
        // handleDeeplink runs whether or not the kept league loads. On error the kept league is
        // skipped, but routing still continues.
        disposables.add(leagueKeeper.get()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                {
                    applyLeagueToKeep(it)
                    handleDeeplink()
                },
                { handleDeeplink() }
            ))
    }

    private fun refreshLeagueToKeep() {
        observeLeagueToKeep()
    }

    /**
     * First routing stage. A deeplink case wins over push parameters, and anything it does not
     * handle falls through to navigateFromPush.
     */
    private fun handleDeeplink() {
        disposables.add(deeplinkUseCase.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                {
                    navigationParams?.deeplinkData = it
                    // A null deeplink, or one without an autoNavigationType, skips straight to
                    // push routing.
                    val autoNavigationType = it?.autoNavigationType ?: run { navigateFromPush(); return@subscribe }
                    when {
                        // A JOIN_PRIVATE_LEAGUE link with no token matches no branch and ends in
                        // the else branch, which is push routing.
                        autoNavigationType == JOIN_PRIVATE_LEAGUE &&
                            StringUtils.hasContent(it.leagueToken) -> navigateTo(ENTER_LEAGUE_CODE)
                        autoNavigationType == FANTASTIC_LEAGUE ||
                            autoNavigationType == FANTASTIC_EVENT -> navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
                        // The invalidateDeeplinkThen branches navigate only after the invalidation
                        // succeeds. If it fails, operationFail is called and the screen does not
                        // change.
                        autoNavigationType == THIRD_ROUND_PRIVATE_LEAGUE -> invalidateDeeplinkThen { navigateTo(CHOOSE_LEAGUE_TYPE) }
                        autoNavigationType == THIRD_ROUND_PUBLIC_LEAGUE -> invalidateDeeplinkThen {
                            initialData.leaguePrivacyType = PUBLIC
                            initialData.createLeagueIntentionType = CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE
                            navigateTo(CHOOSE_SPONSOR)
                        }
                        autoNavigationType == CREATE_FANTASY_PRIVATE_LEAGUE -> invalidateDeeplinkThen {
                            initialData.leaguePrivacyType = PRIVATE
                            initialData.createLeagueIntentionType = CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE
                            navigateTo(
                                if (arePremiumConfigurationsActive) {
                                    CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE
                                } else {
                                    CreateLeagueStep.LEAGUE_CONFIGURATIONS
                                }
                            )
                        }
                        // Regular and fantastic sponsor ids are kept mutually exclusive: setting
                        // one clears the other.
                        autoNavigationType == CREATE_SPONSORED_FANTASY_PUBLIC_LEAGUE -> invalidateDeeplinkThen {
                            initialData.leaguePrivacyType = PUBLIC
                            initialData.sponsorId = it.sponsorId
                            initialData.fantasticSponsorId = null
                            navigateTo(CHOOSE_SPONSOR)
                        }
                        // Unlike the branches around it, this branch and the sponsored-event
                        // branch keep the deeplink valid and navigate at once.
                        autoNavigationType == CREATE_SPONSORED_FANTASTIC_LEAGUE -> {
                            initialData.fantasticSponsorId = it.sponsorId
                            initialData.sponsorId = null
                            navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
                        }
                        autoNavigationType == CREATE_SPONSORED_FANTASTIC_EVENT -> {
                            initialData.torneRoDefinitionId = it.leagueDefinitionId
                            initialData.fantasticSponsorId = it.sponsorId
                            initialData.sponsorId = null
                            navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
                        }
                        autoNavigationType == FANTASTIC_MODES || autoNavigationType == OUTDATED_LINK -> invalidateDeeplinkThen {
                            navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
                        }
                        else -> navigateFromPush()
                    }
                },
                { navigateFromPush() }
            ))
    }

    /**
     * Last routing stage, used when neither the deeplink nor the push chose a screen.
     */
    private fun navigateAfterIntention() {
        when (initialData.createLeagueIntentionType) {
            KEEP -> navigateTo(CreateLeagueStep.LEAGUE_CONFIGURATIONS)
            SHOW_PRESENTATION -> {
                navigateTo(
                    if (initialData.conservedLeague?.team?.isAdmin == true) {
                        TEAM_PRESENTATION
                    } else {
                        CHOOSE_SPONSOR_DETAIL
                    }
                )
            }
            else -> navigateTo(resolveNextStep())
        }
    }

    private fun navigateFromPush() {
        when (navigationParams?.pushParams?.pushType) {
            // This is the only push case that keeps navigationParams. The other handled cases
            // clear them before navigating.
            FANTASTIC_EVENT -> navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
            THIRD_ROUND_PRIVATE_LEAGUE -> {
                clearNavigationParams()
                navigateTo(CHOOSE_LEAGUE_TYPE)
            }
            THIRD_ROUND_PUBLIC_LEAGUE -> {
                clearNavigationParams()
                initialData.leaguePrivacyType = PUBLIC
                initialData.createLeagueIntentionType = CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE
                navigateTo(CHOOSE_SPONSOR)
            }
            CREATE_FANTASY_PRIVATE_LEAGUE -> {
                clearNavigationParams()
                initialData.leaguePrivacyType = PRIVATE
                initialData.createLeagueIntentionType = CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE
                navigateTo(
                    if (arePremiumConfigurationsActive) {
                        CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE
                    } else {
                        CreateLeagueStep.LEAGUE_CONFIGURATIONS
                    }
                )
            }
            else -> navigateAfterIntention()
        }
    }

    // Blocks until the fantastic league definitions are known
    private fun resolveNextStep() = if (fantasticLeaguesActive) {
        // A failed definitions request is reported and treated as an empty list. The flow then
        // falls back to CHOOSE_LEAGUE_TYPE instead of failing, and only a non-empty list leads to
        // CHOOSE_GAME_MODE.
        torneRoDefinitions.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .onErrorResumeNext {
                operationFailIgnored(it)
                Single.just(listOf())
            }
            .map { if (it.isNotEmpty()) CreateLeagueStep.CHOOSE_GAME_MODE else CHOOSE_LEAGUE_TYPE }
            .blockingGet()
    } else {
        CHOOSE_LEAGUE_TYPE
    }

    /**
     * Used only for analytics. A missing conserved league makes the non-null assertion throw,
     * which is reported as ignored, and an empty string is returned instead.
     */
    private fun getConservedLeagueId() = try {
        initialData.conservedLeague!!.id
    } catch (notExpected: Exception) {
        operationFailIgnored(notExpected)
        ""
    }

    /**
     * Same fallback as getConservedLeagueId, applied to the team id.
     */
    private fun getConservedTeamId() = try {
        initialData.conservedLeague!!.teamId
    } catch (notExpected: Exception) {
        operationFailIgnored(notExpected)
        ""
    }

    /**
     * Entry point of the whole routing chain. The kept-league and deeplink steps start only after
     * every flag has loaded, and a flag error stops the chain with operationFail.
     */
    private fun loadFeatureFlags() {
        disposables.add(zipFeatureFlags()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                {
                    refreshLeagueToKeep()
                },
                ::operationFail
            ))
    }

    /**
     * Subscribes all four sources in parallel on io. zip emits once all four succeed, and any
     * single error fails the whole Single.
     */
    private fun zipFeatureFlags(): Single<Unit> {
        return Single.zip(
            appConfigEnabled.execute(FLAG_RENRORA).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            appConfigEnabled.execute(FLAG_FANTASTIC_LEAGUES).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            appConfigEnabled.execute(FLAG_LEAGUE_CONFIGURATION).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            premiumLeaguesActive.execute().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            {
                    // Parameters follow the source order: FLAG_RENRORA, FLAG_FANTASTIC_LEAGUES,
                    // FLAG_LEAGUE_CONFIGURATION, then the premium-leagues check.
                    isJalvoLiaActive,
                    areFantasticLeaguesActive,
                    isLeagueConfigurationActive,
                    arePremiumConfigurationsActive
                ->
                jalvoLiaState.postValue(isJalvoLiaActive)
                jalvoLiaActive = isJalvoLiaActive
                fantasticLeaguesActive = areFantasticLeaguesActive
                leagueConfigurationActive = isLeagueConfigurationActive
                // The lambda parameter shadows the field, so the field must be qualified with
                // this.
                this.arePremiumConfigurationsActive = arePremiumConfigurationsActive
            }
        )
    }

    /**
     * Stores the current screen name in Crashlytics, or "NO_SCREEN" when none is set, so that a
     * later crash shows where in the flow it happened.
     */
    private fun reportLastVisitedScreen() {
        FirebaseCrashlytics.getInstance().setCustomKey(
            FIREBASE_CUSTOM_KEY_LAST_VISITED_SCREEN_ON_CREATE_LEAGUE_FLOW,
            (screenLiveData.value?.name ?: "NO_SCREEN")
        )
    }

    /**
     * The block runs only after the invalidation succeeds and navigationParams are cleared. On
     * failure operationFail is called and the block never runs.
     */
    private fun invalidateDeeplinkThen(block: () -> Unit) {
        disposables.add(invalidateDeeplinkUseCase.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                { clearNavigationParams(); block() },
                ::operationFail
            ))
    }

    fun setTermsAccepted(hasAccepted: Boolean) {
        termsAcceptedState.postValue(hasAccepted)
    }

    /**
     * Every screen event carries four properties: the constant mode value, belroLixId (which may
     * be null), and the conserved league and team ids, or their fallbacks.
     */
    fun trackScreen(screen: ScreenType) {
        trackScreen(
            screen,
            android.util.Pair(FANTASY_LEAGUE_MODE, FANTASY_LEAGUE_MODE_VALUE),
            android.util.Pair(FANTASY_LEAGUE_TYPE, initialData.belroLixId),
            android.util.Pair(FANTASY_LEAGUE_ID, getConservedLeagueId()),
            android.util.Pair(FANTASY_TEAM_ID, getConservedTeamId())
        )
    }

    /**
     * Shows no progress, and errors are reported only as ignored, so the caller never sees a
     * failure.
     */
    fun invalidateImporterCache() {
        disposables.add(jalvoLia.invalidateAll()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, ::operationFailIgnored))
    }

    /**
     * Must be called once to start the flow: flags, then the kept league, then deeplink, push or
     * intention routing.
     */
    fun startFeatureFlags() {
        loadFeatureFlags()
    }

    /**
     * Handles back. Each screen either pops stepHistory, jumps to a fixed step, or ends the flow
     * with FINISH, which is also the result for a null or unlisted screen.
     */
    @Suppress("ComplexMethod")
    fun goToPreviousStep() {
        reportLastVisitedScreen()
        // The screen is reported before this check, so a back press that is ignored while loading
        // is still recorded.
        if (showState.value == ShowState.SHOW) return
        // Example: on CHOOSE_SPONSOR with history [CHOOSE_LEAGUE_TYPE, CHOOSE_SPONSOR], the pop
        // leaves [CHOOSE_LEAGUE_TYPE], and that becomes the target. An emptied history also leads
        // to CHOOSE_LEAGUE_TYPE.
        when (screenLiveData.value) {
            CHOOSE_GAME_MODE_FANTASY_INFO,
            CHOOSE_GAME_MODE_FANTASTIC_INFO,
            IMPORTED_LEAGUE_CONFIGURATIONS,
            ENTER_LEAGUE_CODE,
            CHOOSE_SPONSOR,
            CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE,
            STORE -> {
                stepHistory.removeLast()
                if (stepHistory.isEmpty()) {
                    navigateTo(CHOOSE_LEAGUE_TYPE)
                } else {
                    navigateTo(stepHistory.last())
                }
            }
            LEAGUE_CONFIGURATIONS -> {
                // A KEEP flow begins on this screen via navigateAfterIntention, so back here exits
                // instead of popping.
                if (initialData.createLeagueIntentionType == KEEP) {
                    navigateTo(CreateLeagueStep.FINISH)
                } else {
                    stepHistory.removeLast()
                    if (stepHistory.isEmpty()) {
                        navigateTo(CHOOSE_LEAGUE_TYPE)
                    } else {
                        navigateTo(stepHistory.last())
                    }
                }
            }
            CHOOSE_SPONSOR_DETAIL -> {
                stepHistory.removeLast()
                // A skipped sponsor means the history does not lead back through a sponsor list.
                if (stepHistory.isEmpty() || sponsorSkipped) {
                    navigateTo(CHOOSE_LEAGUE_TYPE)
                } else {
                    navigateTo(stepHistory.last())
                }
                // These are cleared after navigating, so a later visit starts with no sponsor
                // chosen and no skip flag.
                initialData.sponsorId = null
                sponsorSkipped = false
            }
            CHOOSE_FANTASTIC_LEAGUE_TYPE,
            CHOOSE_LEAGUE_TYPE -> {
                // May block while the definitions load. If the game-mode screen would not be
                // offered, back from the type screens ends the flow; otherwise it returns to
                // CHOOSE_GAME_MODE.
                val nextStep =  resolveNextStep()
                initialData.createLeagueIntentionType = null
                if (nextStep == CHOOSE_LEAGUE_TYPE) {
                    navigateTo(CreateLeagueStep.FINISH)
                } else {
                    navigateTo(nextStep)
                }
            }
            CHOOSE_FANTASTIC_SPONSOR -> {
                initialData.createLeagueIntentionType = null
                navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
            }
            CHOOSE_FANTASTIC_SPONSOR_DETAIL -> {
                // A sponsor chosen in advance, like one skipped, has no list to return to. The
                // preselected flag is reset so that the next back press uses the list again.
                if (sponsorSkipped || initialData.wasSponsorAlreadySelected) {
                    initialData.wasSponsorAlreadySelected = false
                    navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
                } else {
                    navigateTo(CHOOSE_FANTASTIC_SPONSOR)
                }
                // The fantastic sponsor id and the skip flag are cleared on either path.
                initialData.fantasticSponsorId = null
                sponsorSkipped = false
            }
            // These screens are flow entry points with no earlier step, so back leaves for
            // MY_LEAGUES.
            CHOOSE_GAME_MODE,
            TEAM_PRESENTATION -> navigateTo(MY_LEAGUES)
            else -> navigateTo(CreateLeagueStep.FINISH)
        }
    }

    /**
     * Signals completion only once the deeplink is invalidated. If invalidation fails,
     * operationCompleted is never posted.
     */
    fun completeOperation() {
        // Cleared before the async invalidation, so no routing during the wait can reuse the old
        // deeplink or push data.
        navigationParams = null
        invalidateDeeplinkThen {
            operationCompleted.postValue(true)
        }
    }

    companion object {
        private const val FIREBASE_CUSTOM_KEY_LAST_VISITED_SCREEN_ON_CREATE_LEAGUE_FLOW =
            "FIREBASE_CUSTOM_KEY_LAST_VISITED_SCREEN_ON_CREATE_LEAGUE_FLOW"
        /**
         * Sent as the FANTASY_LEAGUE_MODE property on every trackScreen call from this flow.
         */
        private const val FANTASY_LEAGUE_MODE_VALUE = "2"
    }
}
