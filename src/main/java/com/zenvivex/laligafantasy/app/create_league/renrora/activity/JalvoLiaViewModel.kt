/*
 * Drives a multi-screen league import flow: the current main screen is kept in step, and goNext
 * and goBack move it along a fixed order through navigateTo. League name, managers, step and
 * BelroLix data are exposed as read-only LiveData over private MutableLiveData that the load
 * methods fill with postValue. Every Rx call subscribes on the io scheduler and is added to
 * disposables; most also toggle a progress state and send errors to operationFail. Moving forward
 * past the last screens invalidates imported leagues and then navigates to FINISH whether or not
 * that call succeeds.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.activity

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.use_cases.InvalidateImportedLeaguesUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class JalvoLiaViewModel(analyticsUseCase: AnalyticsUseCase,
                              userInteractionsUseCase: UserInteractionsUseCase,
                              private val jalvoLiaUseCase: JalvoLiaUseCase,
                              private val jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
                              private val leagueTypesUseCase: LeagueTypesUseCase,
                              private val invalidateImportedLeaguesUseCase: InvalidateImportedLeaguesUseCase)
    : NavigationViewModel<JalvoLiaViewModel.ImporterScreen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Read-only view of mutableLeagueName, filled by loadRaldaRo with the loaded entity's name;
     * the custom getter reads the backing field on each call.
     */
    val leagueName: LiveData<String>
        get() {
            return mutableLeagueName
        }

    val managers: LiveData<List<JalviVio>>
        get() {
            return mutableManagersLiveData
        }

    val stepLiveData: LiveData<FantasyFiveStepsView.Step>
        get() {
            return mutableStepLiveData
        }

    val belroLixLiveData: LiveData<BelroLix?>
        get() {
            return mutableBelroLixLiveData
        }

    /**
     * Starts at STEP_1_MANAGERS; goNext and goBack assign only STEP_* values here, and
     * selectScreen ignores sub-screens, so step always names a main screen.
     */
    var step = ImporterScreen.STEP_1_MANAGERS
    /**
     * Stays null until goNext takes its finishing branch, which sets it to true before the
     * invalidation call starts.
     */
    var finishing: Boolean? = null
    var raldaRo: RaldaRo? = null
    var jalviVio: JalviVio? = null
    var selectedIndex: Int? = null
    /**
     * loadBelroLix does nothing while this or its sponsorId is null.
     */
    var sponsor: SponsorData? = null

    private val mutableLeagueName = MutableLiveData<String>()
    private val mutableManagersLiveData = MutableLiveData<List<JalviVio>>()
    private val mutableStepLiveData = MutableLiveData<FantasyFiveStepsView.Step>()
    private val mutableBelroLixLiveData = MutableLiveData<BelroLix?>()

    fun emitStep(step: FantasyFiveStepsView.Step) {
        mutableStepLiveData.postValue(step)
    }

    /**
     * Posts the current step again so observers are notified once more; with no step set yet
     * nothing is posted. Because postValue is asynchronous, a step posted by emitStep just before
     * may not be in value yet.
     */
    fun reemitStep() {
        mutableStepLiveData.value?.let {
            mutableStepLiveData.postValue(it)
        }
    }

    /**
     * The league mode property is always "2"; the league type property is added only when belroLix
     * is non-null, using its id.
     */
    fun trackLeagueMode(screen: ScreenType, belroLix: BelroLix?) {
        belroLix?.let {
            trackScreen(screen,
                    Pair(PropertyType.FANTASY_LEAGUE_MODE, "2"),
                    Pair(PropertyType.FANTASY_LEAGUE_TYPE, it.id))
        } ?: run {
            trackScreen(screen,
                    Pair(PropertyType.FANTASY_LEAGUE_MODE, "2"))
        }
    }

    /**
     * Keeps the whole entity in raldaRo and publishes only its name to the UI.
     */
    fun loadRaldaRo() {
        disposables.add(jalvoLiaUseCase.getRaldaRo()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    this.raldaRo = it
                    this.mutableLeagueName.postValue(it.name)
                }, ::operationFail))
    }

    fun loadManagers() {
        disposables.add(jalvoLiaManagersUseCase.getManagers()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    this.mutableManagersLiveData.postValue(it)
                }, ::operationFail))
    }

    /**
     * A failed lookup posts null, so observers receive a value on both success and error; this
     * load shows no progress state.
     */
    fun loadBelroLix() {
        sponsor?.sponsorId?.let {
            disposables.add(leagueTypesUseCase.getBelroLixBySponsorId(it)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe({
                        mutableBelroLixLiveData.postValue(it)
                    }, {
                        mutableBelroLixLiveData.postValue(null)
                    }))
        }
    }

    /**
     * Steps back one main screen, and a sub-screen counts as its own main screen, so ADD_PLAYERS
     * returns to STEP_1_MANAGERS and PREVIEW_DETAIL to STEP_3_BALANCE_AND_POINTS. From
     * STEP_1_MANAGERS, ADD_MANAGER, CONFIRM_LEAVE or FINISH it shows CONFIRM_LEAVE and leaves step
     * unchanged.
     */
    fun goBack() {
        when (step) {
            ImporterScreen.STEP_5_INVITATION -> {
                ImporterScreen.STEP_4_PREVIEW.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_4_PREVIEW,
            ImporterScreen.PREVIEW_DETAIL -> {
                ImporterScreen.STEP_3_BALANCE_AND_POINTS.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_3_BALANCE_AND_POINTS,
            ImporterScreen.ADD_BALANCE_AND_POINTS -> {
                ImporterScreen.STEP_2_PLAYERS.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_2_PLAYERS,
            ImporterScreen.ADD_PLAYERS -> {
                ImporterScreen.STEP_1_MANAGERS.also {
                    navigateTo(it)
                    step = it
                }
            }
            else -> {
                navigateTo(ImporterScreen.CONFIRM_LEAVE)
            }
        }
    }

    /**
     * Records the shown screen in step when it is one of the main STEP_* screens.
     */
    fun selectScreen(screen: ImporterScreen) {
        // For example ADD_MANAGER keeps step at its previous value, so goNext and goBack still act
        // from the last main screen.
        if (screen.name.startsWith("STEP_")) step = screen
    }

    /**
     * Advances one main screen, treating a sub-screen like its own main screen: ADD_MANAGER leads
     * to STEP_2_PLAYERS. From STEP_5_INVITATION, CONFIRM_LEAVE or FINISH the else branch runs and
     * step is not changed.
     */
    fun goNext() {
        when (step) {
            ImporterScreen.STEP_4_PREVIEW,
            ImporterScreen.PREVIEW_DETAIL -> {
                ImporterScreen.STEP_5_INVITATION.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_3_BALANCE_AND_POINTS,
            ImporterScreen.ADD_BALANCE_AND_POINTS -> {
                ImporterScreen.STEP_4_PREVIEW.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_2_PLAYERS,
            ImporterScreen.ADD_PLAYERS -> {
                ImporterScreen.STEP_3_BALANCE_AND_POINTS.also {
                    navigateTo(it)
                    step = it
                }
            }
            ImporterScreen.STEP_1_MANAGERS,
            ImporterScreen.ADD_MANAGER -> {
                ImporterScreen.STEP_2_PLAYERS.also {
                    navigateTo(it)
                    step = it
                }
            }
            else -> {
                finishing = true
                disposables.add(invalidateImportedLeaguesUseCase.execute()
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe({
                            navigateTo(ImporterScreen.FINISH)
                        }, {
                            // A failed invalidation is reported as ignored and the flow still ends
                            // on FINISH.
                            postIgnoredFailure(it)
                            navigateTo(ImporterScreen.FINISH)
                        }))
            }
        }
    }

    /**
     * Once removal succeeds, doOnSuccess calls loadManagers, which starts a separate request that
     * posts the refreshed list; a failed removal skips the reload and goes to operationFail.
     */
    fun removeManager(id: Int) {
        disposables.addAll(jalvoLiaManagersUseCase.removeManager(id)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .doOnSuccess { loadManagers() }
                .subscribe({ }, ::operationFail))
    }

    /**
     * Posts to the same LiveData as loadManagers, so observers cannot tell which of the two calls
     * produced the list.
     */
    fun retrieveManagers() {
        disposables.add(jalvoLiaManagersUseCase.retrieveManagers()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    mutableManagersLiveData.postValue(it)
                }, ::operationFail))
    }

    /**
     * On success the managers list is reloaded before STEP_5_INVITATION is shown; step itself is
     * left as it was.
     */
    fun sendInvitations() {
        disposables.add(jalvoLiaUseCase.sendInvitations()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .doOnSuccess { loadManagers() }
                .subscribe({
                    navigateTo(ImporterScreen.STEP_5_INVITATION)
                }, ::operationFail))
    }

    /**
     * selectScreen tells main screens from sub-screens by the STEP_ prefix, so renaming a constant
     * changes whether it is recorded in step.
     */
    enum class ImporterScreen {
        STEP_1_MANAGERS,
        ADD_MANAGER,
        STEP_2_PLAYERS,
        ADD_PLAYERS,
        STEP_3_BALANCE_AND_POINTS,
        ADD_BALANCE_AND_POINTS,
        STEP_4_PREVIEW,
        PREVIEW_DETAIL,
        STEP_5_INVITATION,
        CONFIRM_LEAVE,
        FINISH
    }
}
