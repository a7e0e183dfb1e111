/*
 * Loads the user's fantasy lineup, splits its players into four lines and exposes everything to
 * the screen through read-only LiveData getters. It also handles changing and saving formations,
 * recovering last week's lineup, tutorial flags and ad data. Each action starts an Rx call on the
 * io scheduler, keeps the subscription in disposables and posts the result into a MutableLiveData.
 * The one piece of shared state is currentLineup: it is set when a load or a formation save
 * succeeds, and changeFormation does nothing until then.
 */
package app.fantastic.lineup2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.forms.dropFirst
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamFormationChanges
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import com.zenvivex.laligafantasy.business.model.errors.IncompleteRecoveredLineupException
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.CanRecoverLastSavedFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RecoverLastWeekFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RefreshMyIncompleteRecoveredFantasticTeamDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.UpdateFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowIncompleteLineupNotificationUseCase
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Every dependency is a use case injected through the constructor. The screen only ever sees
 * LiveData, so all writes go through the private MutableLiveData fields below.
 */
class FantasticMyTeamViewModel @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val canRecoverLastSavedFantasticLineupUseCase: CanRecoverLastSavedFantasticLineupUseCase,
    private val updateFantasticLineupUseCase: UpdateFantasticLineupUseCase,
    private val shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
    private val recoverLastWeekFantasticLineupUseCase: RecoverLastWeekFantasticLineupUseCase,
    private val refreshMyIncompleteRecoveredFantasticTeamDataUseCase: RefreshMyIncompleteRecoveredFantasticTeamDataUseCase
) : BaseViewModel() {

    /**
     * Set only by the success paths of loadMyLineup and updateTacticalFormation, and read by
     * changeFormation. It is null until one of those calls succeeds, which is why changeFormation
     * returns early on null.
     */
    private var currentLineup: FantasticLineup? = null

    /**
     * Written only by publishLineupData, in the same order as the four components of
     * FantasticFormationPlayerData.
     */
    private val firstLinePlayers: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private val secondLinePlayers: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private val thirdLinePlayers: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private val fourthLinePlayers: MutableLiveData<List<TorreMex>> = MutableLiveData()

    /**
     * Set only to SHOW, and only by checkIncompleteLineup. Nothing here posts a hide value, so the
     * last value stays until something else changes it.
     */
    private val incompleteLineupState: MutableLiveData<ShowState> = MutableLiveData()
    private val tutorialCompleted: MutableLiveData<Boolean> = MutableLiveData()
    private val formationChanges: MutableLiveData<FantasticTeamFormationChanges> = MutableLiveData()
    private val canRecoverLineup = MutableLiveData<Boolean>()
    private val tacticalFormations: MutableLiveData<List<TacticalFormation>> = MutableLiveData()
    private val lineupData: MutableLiveData<FantasticLineup> = MutableLiveData()
    private val advertisingData: MutableLiveData<AppAdvertisingData> = MutableLiveData()

    /**
     * Two separate recovery outcomes. recoveredLineup becomes true when recovery or the refresh
     * succeeds. lineupRecoveryDone becomes true only when recovery fails with
     * IncompleteRecoveredLineupException, so the screen can react to that case apart from a real
     * error.
     */
    private val recoveredLineup: MutableLiveData<Boolean> = MutableLiveData()
    private val lineupRecoveryDone: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each getter returns the mutable field typed as LiveData, so observers cannot post values
     * themselves.
     */
    fun getAdvertisingDataLiveData(): LiveData<AppAdvertisingData> = advertisingData

    fun getCanRecoverLineupLiveData(): LiveData<Boolean> = canRecoverLineup

    fun getSecondLinePlayersLiveData(): LiveData<List<TorreMex>> = secondLinePlayers

    fun getFirstLinePlayersLiveData(): LiveData<List<TorreMex>> = firstLinePlayers

    fun getThirdLinePlayersLiveData(): LiveData<List<TorreMex>> = thirdLinePlayers

    fun getFourthLinePlayersLiveData(): LiveData<List<TorreMex>> = fourthLinePlayers

    fun getFormationChangesLiveData(): LiveData<FantasticTeamFormationChanges> = formationChanges

    fun getIncompleteLineupStateLiveData(): LiveData<ShowState> = incompleteLineupState

    fun getLineupRecoveryDoneLiveData(): LiveData<Boolean> = lineupRecoveryDone

    fun getTutorialCompletedLiveData(): LiveData<Boolean> = tutorialCompleted

    fun getLineupLiveData(): LiveData<FantasticLineup> = lineupData

    fun getRecoveredLineupLiveData(): LiveData<Boolean> = recoveredLineup

    fun getTacticalFormationsLiveData(): LiveData<List<TacticalFormation>> = tacticalFormations

    /**
     * The public entry point. Results arrive asynchronously in tacticalFormations, and failures go
     * to operationFail.
     */
    fun loadTacticalFormations() = fetchTacticalFormations()

    private fun fetchTacticalFormations() {
        disposables.add(
            getStandardTacticalFormationsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { tacticalFormations.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    fun recoverLastWeekLineup() {
        disposables.add(
            recoverLastWeekFantasticLineupUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { recoveredLineup.postValue(true) },
                    {
                        // This exception is treated as an expected outcome rather than an error.
                        // It is reported through lineupRecoveryDone, and operationFail is skipped.
                        // Any other exception still goes to operationFail.
                        if (it is IncompleteRecoveredLineupException) {
                            lineupRecoveryDone.postValue(true)
                        } else {
                            operationFail(it)
                        }
                    }
                )
        )
    }

    /**
     * On success it posts to the same recoveredLineup flag as a full recovery, so observers cannot
     * tell the two success paths apart.
     */
    fun refreshIncompleteRecoveredTeam() {
        disposables.add(
            refreshMyIncompleteRecoveredFantasticTeamDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { recoveredLineup.postValue(true) },
                    { operationFail(it) }
                )
        )
    }

    /**
     * This call has no progress toggle. A failure is reported as false in tutorialCompleted rather
     * than through operationFail, so a write error looks the same as not completed.
     */
    fun setTutorialCompleted() {
        disposables.add(
            getTutorialsUseCase.setTutorialCompleted(TutorialTypes.FANTASTIC_MY_TEAM_BUBBLE_HOW_TO_GET_PLAYERS)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { tutorialCompleted.postValue(it) },
                    { tutorialCompleted.postValue(false) }
                )
        )
    }

    /**
     * Errors are turned into false, so the recover option is simply not offered instead of showing
     * an error.
     */
    fun checkCanRecoverLineup() {
        disposables.add(
            canRecoverLastSavedFantasticLineupUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { canRecoverLineup.postValue(it) },
                    { canRecoverLineup.postValue(false) }
                )
        )
    }

    /**
     * Unlike setTutorialCompleted, a failure here goes to operationFail, and tutorialCompleted is
     * left unchanged.
     */
    fun checkTutorialCompleted() {
        disposables.add(
            getTutorialsUseCase.getIsTutorialCompleted(TutorialTypes.FANTASTIC_MY_TEAM_BUBBLE_HOW_TO_GET_PLAYERS)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { tutorialCompleted.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    fun updateTacticalFormation(newTacticalFormation: List<Int>) {
        // The incoming list is passed through dropFirst, and only that result is sent to the use
        // case. The raw list from the caller is never saved.
        val cleanedTacticalFormation = newTacticalFormation.dropFirst()
        disposables.add(
            updateFantasticLineupUseCase.execute(cleanedTacticalFormation)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    {
                        // The saved lineup replaces currentLineup before publishing. This lets a
                        // later changeFormation compare against the formation that was just
                        // stored.
                        currentLineup = it.first
                        publishLineupData(it)
                    },
                    { operationFail(it) }
                )
        )
    }

    fun changeFormation(newTacticalFormation: TacticalFormation) {
        // Without a loaded lineup there is nothing to compare against, so the call is silently
        // ignored. This happens before loadMyLineup or updateTacticalFormation has succeeded.
        val currentFormation = currentLineup?.formation ?: return

        val formationChanges = FantasticTeamFormationChanges(
            currentFormation.getNumberOfLinedUpPlayersByLine(),
            currentFormation.getTacticalFormation(),
            newTacticalFormation.tacticalFormationAsList
        )

        // The local val shadows the field of the same name, so the field has to be reached through
        // this. This method only describes the change: the current players per line, the current
        // formation and the target formation. Nothing is saved here.
        this.formationChanges.postValue(formationChanges)
    }

    fun loadAdvertisingData(screenType: ScreenType, adType: AdType) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { advertisingData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    fun loadMyLineup() {
        disposables.add(
            getMyFantasticLineupDataUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {
                        currentLineup = it.first

                        // Starts its own subscription from inside this success callback, so the
                        // incomplete-lineup check runs alongside publishing. Any error in it is
                        // ignored and does not stop the lineup from being shown.
                        checkIncompleteLineup(it.first)

                        publishLineupData(it)
                    },
                    { operationFail(it) }
                )
        )
    }

    private fun checkIncompleteLineup(lineup: FantasticLineup) {
        disposables.add(
            shouldShowIncompleteLineupNotificationUseCase.execute(lineup.formation.getNumberOfLinedUpPlayers())
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    {
                        // When the use case answers true, the notification is first recorded as
                        // shown and then SHOW is posted. When it answers false, nothing is posted.
                        if (it) {
                            saveNotificationShown(InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP)
                            incompleteLineupState.postValue(ShowState.SHOW)
                        }
                    },
                    { operationFailIgnored(it) }
                )
        )
    }

    /**
     * A fire-and-forget call. Both callbacks are empty, so a failure to record the notification is
     * dropped without any effect on the screen.
     */
    private fun saveNotificationShown(types: InAppNotificationTypes) {
        disposables.add(
            saveInAppNotificationShownUseCase.execute(types)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {})
        )
    }

    private fun publishLineupData(lineupData: Pair<FantasticLineup, FantasticFormationPlayerData>) {
        val (lineup, players) = lineupData
        // Destructuring relies on FantasticFormationPlayerData exposing its first four components
        // as the four lines, in order from first to fourth.
        val (firstLine, secondLine, thirdLine, fourthLine) = players

        // These are five separate postValue calls, so observers may receive the lineup and the
        // line lists one at a time, not as a single update.
        this.lineupData.postValue(lineup)
        firstLinePlayers.postValue(firstLine)
        secondLinePlayers.postValue(secondLine)
        thirdLinePlayers.postValue(thirdLine)
        fourthLinePlayers.postValue(fourthLine)
    }
}
