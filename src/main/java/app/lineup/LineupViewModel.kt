/*
 * Holds the state of the lineup screen and hands it to the view as LiveData: the lineup, one
 * player list per line padded to the tactical formation, the bench slots, the formations on offer,
 * notification flags, ads and progress states. Each use case runs on the background scheduler,
 * posts its result into one of these LiveData values, and is kept in disposables from
 * BaseViewModel. The loaded Lineup is held in lineup and edited in place. Each edit is then saved
 * through updateLineupLocally, whose result goes back to the view through
 * reportLineupChangesToView. Player swaps read changingPlayerTeamId and changingPlayerPosition, so
 * setChangingPlayer has to run first, and most edits change nothing until loadLineup or
 * loadSavedLineup has filled lineup.
 */
package app.lineup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerData
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.PlayersBench
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition.COACH
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition.DEFENDER
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition.GOALKEEPER
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition.MIDFIELDER
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition.STRIKER
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates.FEATURE_DISABLED
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates.FEATURE_ENABLED
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates.HIDDEN
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates.NO_PREMIUM
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.ShowState.HIDE
import com.zenvivex.laligafantasy.business.model.enums.ShowState.SHOW
import com.zenvivex.laligafantasy.business.model.errors.LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyRemotelySavedLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumAndStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SetCaptainSelectorCTAAsShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowCaptainSelectorCTAUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateMyLineupLocallyUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateMyLineupRemotelyUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowIncompleteLineupNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowInvalidPremiumTacticalFormationNotificationUseCase

import schedulers.SchedulerProvider

import io.reactivex.Single

import app.util.RxExtensions

import javax.inject.Inject

class LineupViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
    private val getPremiumAndStandardTacticalFormationsUseCase: GetPremiumAndStandardTacticalFormationsUseCase,
    private val shouldShowCaptainSelectorCTAUseCase: ShouldShowCaptainSelectorCTAUseCase,
    private val setCaptainSelectorCTAAsShownUseCase: SetCaptainSelectorCTAAsShownUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val shouldShowInvalidPremiumTacticalFormationNotificationUseCase: ShouldShowInvalidPremiumTacticalFormationNotificationUseCase,
    private val shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
    private val getMyLineupUseCase: GetMyLineupUseCase,
    private val updateMyLineupLocallyUseCase: UpdateMyLineupLocallyUseCase,
    private val updateMyLineupRemotelyUseCase: UpdateMyLineupRemotelyUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val getMyRemotelySavedLineupUseCase: GetMyRemotelySavedLineupUseCase
) : BaseViewModel() {

    /**
     * Team id of the slot being replaced. replaceLinkedUpPlayer compares it with each player id in
     * the line, so a null value matches the first player whose id is also null.
     */
    private var changingPlayerTeamId: String? = null
    /**
     * Picks the formation line that getPlayersForPosition reads and updatePositionPlayers writes.
     * clearBenchPlayerIfPresent uses it to find the bench slot to clear.
     */
    private var changingPlayerPosition: PlayerPosition? = null
    /**
     * The lineup on screen, assigned only in loadLineupDataInViewModel; edits mutate this same
     * instance before it is saved locally.
     */
    private var lineup: Lineup? = null
    /**
     * Read at each call rather than cached. When it is false, reportLineupChangesToView posts an
     * empty bench, and the bench updates in changeTacticalFormation and clearBenchPlayerIfPresent
     * are skipped.
     */
    private var benchEnabled = false

    private val belroLixLiveData = MutableLiveData<BelroLix>()
    private val lineupLiveData = MutableLiveData<Lineup>()

    /**
     * reportLineupChangesToView pads each line list to that line's slot count, so the view gets
     * one entry per slot, with empty PlayerTeam objects filling the gaps.
     */
    private val goalkeepersLiveData = MutableLiveData<List<PlayerTeam>>()
    private val defendersLiveData = MutableLiveData<List<PlayerTeam>>()
    private val midfieldersLiveData = MutableLiveData<List<PlayerTeam>>()
    private val strikersLiveData = MutableLiveData<List<PlayerTeam>>()
    private val coachesLiveData = MutableLiveData<List<PlayerTeam>>()

    /**
     * Set to SHOW after every local edit and when the lineup reports changes; set to HIDE when it
     * has none or when loading it fails.
     */
    private val showStateLiveData = MutableLiveData<ShowState>()
    /**
     * This flag and the next are posted only with SHOW, by observeNotifications, and are never set
     * back to HIDE here.
     */
    private val incompleteLineupNotificationState = MutableLiveData<ShowState>()
    private val invalidFormationNotificationState = MutableLiveData<ShowState>()
    private val operationStateLiveData = MutableLiveData<OperationState>()
    private val tacticalFormationsLiveData = MutableLiveData<List<TacticalFormation>>()
    /**
     * Gets the use case's answer, or false when it fails, so the view always receives a value.
     */
    private val captainSelectorCTAShownLiveData = MutableLiveData<Boolean>()
    /**
     * Filled by updateBenchPlayers or fillEmptyBench; isOnBenchById also reads its last value
     * back.
     */
    private val benchPlayersLiveData = MutableLiveData<List<BenchPlayerData>>()
    private val advertisingDataLiveData = MutableLiveData<AppAdvertisingData>()

    fun loadBelroLix() {
        subscribeBelroLix()
    }

    /**
     * Only HIDDEN limits the list to standard formations. Every other state, NO_PREMIUM included,
     * loads premium and standard formations together.
     */
    fun onTacticsFeatureStateChanged(tacticsFeatureState: PremiumFeatureStates) {
        when (tacticsFeatureState) {
            NO_PREMIUM,
            FEATURE_DISABLED,
            FEATURE_ENABLED -> {
                loadPremiumAndStandardFormations()
            }
            HIDDEN -> {
                loadStandardFormations()
            }
        }
    }

    /**
     * This loader and loadStandardFormations post to the same LiveData, so if both run, the one
     * that finishes last decides the list.
     */
    private fun loadPremiumAndStandardFormations() {
        disposables.add(
            getPremiumAndStandardTacticalFormationsUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { tacticalFormationsLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    private fun loadStandardFormations() {
        disposables.add(
            getStandardTacticalFormationsUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { tacticalFormationsLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    /**
     * Call this before onPlayerTeamSelected or changePlayerAtPosition, because both rewrite the
     * line and slot chosen by these two fields. The id may be null when an empty slot is chosen.
     */
    fun setChangingPlayer(
        playerToBeChangedTeamId: String?,
        playerToBeChangedPosition: PlayerPosition
    ) {
        this.changingPlayerTeamId = playerToBeChangedTeamId
        this.changingPlayerPosition = playerToBeChangedPosition
    }

    /**
     * Set this before the lineup loads, since reportLineupChangesToView reads it when it builds
     * the bench.
     */
    fun setBenchEnabled(enabled: Boolean) {
        benchEnabled = enabled
    }

    /**
     * Errors become false, which keeps the call-to-action hidden.
     */
    fun checkCaptainSelectorCTA() {
        disposables.add(
            shouldShowCaptainSelectorCTAUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { captainSelectorCTAShownLiveData.postValue(it) },
                    { captainSelectorCTAShownLiveData.postValue(false) }
                )
        )
    }

    /**
     * Re-posts the held lineup so the cards are rebuilt with the current captain state.
     */
    fun refreshCaptainState() {
        // Does nothing until a lineup has been loaded.
        lineup?.let { reportLineupChangesToView(it) }
    }

    fun getBelroLixLiveData(): LiveData<BelroLix> {
        return belroLixLiveData
    }

    fun getLineupLiveData(): LiveData<Lineup> {
        return lineupLiveData
    }

    fun getBenchPlayersLiveData(): LiveData<List<BenchPlayerData>> {
        return benchPlayersLiveData
    }

    fun getGoalkeepersLiveData(): LiveData<List<PlayerTeam>> {
        return goalkeepersLiveData
    }

    fun getDefendersLiveData(): LiveData<List<PlayerTeam>> {
        return defendersLiveData
    }

    fun getMidfieldersLiveData(): LiveData<List<PlayerTeam>> {
        return midfieldersLiveData
    }

    fun getStrikersLiveData(): LiveData<List<PlayerTeam>> {
        return strikersLiveData
    }

    fun getCoachesLiveData(): LiveData<List<PlayerTeam>> {
        return coachesLiveData
    }

    fun getAdvertisingDataLiveData(): LiveData<AppAdvertisingData> {
        return advertisingDataLiveData
    }

    fun getShowStateLiveData(): LiveData<ShowState> {
        return showStateLiveData
    }

    fun getInvalidFormationNotificationState(): LiveData<ShowState> {
        return invalidFormationNotificationState
    }

    fun getIncompleteLineupNotificationState(): LiveData<ShowState> {
        return incompleteLineupNotificationState
    }

    fun getOperationStateLiveData(): LiveData<OperationState> {
        return operationStateLiveData
    }

    fun getTacticalFormationsLiveData(): LiveData<List<TacticalFormation>> {
        return tacticalFormationsLiveData
    }

    fun getCaptainSelectorCTAShownLiveData(): LiveData<Boolean> {
        return captainSelectorCTAShownLiveData
    }

    fun getChangingPlayerPosition(): PlayerPosition? {
        return changingPlayerPosition
    }

    /**
     * Maps each lined-up entry to torreMex?.id. Entries without one give null in the result, and
     * an empty list comes back when no formation is held.
     */
    fun getLinkedUpPlayersIds(): List<String?> {
        return lineup?.formation?.linedUpPlayers?.map { it.torreMex?.id }
            ?: emptyList()
    }

    fun getTacticalFormation(): List<Int>? {
        return lineup?.formation?.tacticalFormation
    }

    fun getCaptainTeamId(): String? {
        return lineup?.formation?.captainTeamId
    }

    /**
     * Players with a null id are dropped, so the array can be shorter than the line's slot count.
     * It is empty when there is no formation or the line itself is null.
     */
    fun getPlayerTeamIdsByPosition(formationPosition: PlayerPosition): Array<String> {
        return lineup?.formation?.let { formation ->
            when (formationPosition) {
                GOALKEEPER -> formation.goalkeepers
                DEFENDER -> formation.defenders
                MIDFIELDER -> formation.midfielders
                STRIKER -> formation.strikers
                COACH -> formation.coaches
            }?.filter { it.id != null }?.map { it.id!! }?.toTypedArray()
        } ?: arrayOf()
    }

    fun loadAppAdvertisingData(
        screenType: ScreenType,
        adType: AdType
    ) {
        disposables.add(
            getAppAdvertisingDataUseCase.execute(
                screenType = screenType,
                adType = adType
            ).subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { advertisingDataLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    /**
     * Sets the captain on the held formation and then saves locally; with no lineup loaded,
     * neither step happens.
     */
    fun setCaptainTeamId(teamId: String?) {
        lineup?.formation?.captainTeamId = teamId
        updateLineupLocally()
    }

    /**
     * Result is ignored; a failure goes to operationFailIgnored and does not reach the error path.
     */
    fun markCaptainSelectorCTAAsShown() {
        disposables.add(
            setCaptainSelectorCTAAsShownUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .subscribe(
                    { },
                    { operationFailIgnored(it) }
                )
        )
    }

    /**
     * Runs both checks together, and each one turns its own errors into false. The
     * invalid-formation case is checked first, so when both are true only that notification is
     * stored as shown and posted. The notification is stored as shown before its SHOW state is
     * posted.
     */
    private fun observeNotifications() {
        disposables.add(
            Single.zip(
                observeInvalidFormationNotification(),
                observeIncompleteLineupNotification(),
                { showInvalidFormationNotification, showIncompleteLineupNotification ->
                    when {
                        showInvalidFormationNotification -> {
                            saveNotificationShown(InAppNotificationTypes.WARNING_MYTEAM_INVALID_FORMATION)
                            invalidFormationNotificationState.postValue(ShowState.SHOW)
                        }
                        showIncompleteLineupNotification -> {
                            saveNotificationShown(InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP)
                            incompleteLineupNotificationState.postValue(ShowState.SHOW)
                        }
                    }
                }
            ).subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {},
                    { operationFailIgnored(it) }
                )
        )
    }

    private fun observeInvalidFormationNotification(): Single<Boolean> {
        return shouldShowInvalidPremiumTacticalFormationNotificationUseCase.execute()
            .onErrorReturnItem(false)
            .subscribeOn(SchedulerProvider.background())
    }

    private fun observeIncompleteLineupNotification(): Single<Boolean> {
        // Throws at once, before any Single exists, if the held lineup has no formation.
        // loadLineupDataInViewModel assigns lineup just before calling observeNotifications, so
        // the newly loaded lineup is the one checked.
        val formation = lineup?.formation ?: throw Throwable()
        // The number of lined-up players is passed to the use case inside the chain, so any error
        // it raises becomes false.
        return Single.just(formation.numberOfLinedUpPlayers)
            .flatMap { shouldShowIncompleteLineupNotificationUseCase.execute(it) }
            .onErrorReturnItem(false)
            .subscribeOn(SchedulerProvider.background())
    }

    fun loadLineup() {
        disposables.add(
            getMyLineupUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { loadLineupDataInViewModel(it) },
                    { getLineupFail(it) }
                )
        )
    }

    /**
     * Same flow as loadLineup but with the remotely saved lineup use case. The result replaces the
     * held lineup, so any unsaved local edits are lost.
     */
    fun loadSavedLineup() {
        disposables.add(
            getMyRemotelySavedLineupUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { loadLineupDataInViewModel(it) },
                    { getLineupFail(it) }
                )
        )
    }

    /**
     * Reports the error, then hides the show state so no stale SHOW is left after a failed load.
     */
    private fun getLineupFail(throwable: Throwable) {
        operationFail(throwable)
        showStateLiveData.postValue(HIDE)
    }

    /**
     * Order matters: lineup must be set before observeNotifications, because
     * observeIncompleteLineupNotification reads the formation from this field.
     */
    private fun loadLineupDataInViewModel(lineup: Lineup) {
        this.lineup = lineup
        observeNotifications()
        reportLineupChangesToView(lineup)
    }

    private fun subscribeBelroLix() {
        disposables.add(
            leagueTypesUseCase.getCurrentLeagueBelroLix()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { belroLixLiveData.postValue(it) },
                    { operationFail(it) }
                )
        )
    }

    /**
     * Does nothing when no lineup is held. Sends the held instance to the remote use case and
     * shows whatever it returns.
     */
    fun saveLineup() {
        lineup?.let { lineup ->
            disposables.add(
                updateMyLineupRemotelyUseCase.execute(lineup)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                        {
                            reportLineupChangesToView(it!!)
                            operationStateLiveData.postValue(OperationState.SUCCESS)
                        },
                        {
                            // For this exception type, SUCCESS is posted and operationFail still
                            // runs afterward, so the view gets both a success state and the error.
                            if (it is LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException) {
                                operationStateLiveData.postValue(OperationState.SUCCESS)
                            }
                            operationFail(it!!)
                        }
                    )
            )
        }
    }

    /**
     * Slot counts come from tacticalFormation indexes 0 to 3, giving goalkeepers, defenders,
     * midfielders and strikers, and the coach always gets one slot. For example, [1,4,4,2] posts
     * lists of 1, 4, 4 and 2 entries. When the formation is null, only the lineup and the show
     * state are posted.
     */
    private fun reportLineupChangesToView(lineup: Lineup) {
        lineupLiveData.postValue(lineup)
        showStateLiveData.postValue(if (lineup.hasChanges()) SHOW else HIDE)
        val formation = lineup.formation
        if (formation != null) {
            val tacticalFormation = formation.tacticalFormation
            goalkeepersLiveData.postValue(padPlayersToSlots(tacticalFormation[0], formation.goalkeepers))
            defendersLiveData.postValue(padPlayersToSlots(tacticalFormation[1], formation.defenders))
            midfieldersLiveData.postValue(padPlayersToSlots(tacticalFormation[2], formation.midfielders))
            strikersLiveData.postValue(padPlayersToSlots(tacticalFormation[3], formation.strikers))
            formation.coaches?.let { coaches ->
                coachesLiveData.postValue(padPlayersToSlots(1, coaches))
            }
            // The real bench is built only when benchEnabled is true. Otherwise the view gets the
            // placeholder bench.
            if (benchEnabled) {
                updateBenchPlayers(
                    playersInBench = formation.playersBench?.toList(),
                    tacticalFormation = TacticalFormation(formation.tacticalFormation)
                )
            } else {
                fillEmptyBench()
            }
        }
    }

    private fun fillEmptyBench() {
        // Four null players, all marked isPositionEnabled = true.
        val emptyPlayersBench = MutableList<PlayerTeam?>(4) { null }
        // Posting these placeholders means the view always has four bench slots to draw, even with
        // the bench turned off.
        val emptyBench = emptyPlayersBench.map { BenchPlayerData(playerTeam = it, isPositionEnabled = true) }
        benchPlayersLiveData.postValue(emptyBench)
    }

    /**
     * Saves the held instance, and the stored result is then shown through
     * reportLineupChangesToView. Does nothing when no lineup is held.
     */
    private fun updateLineupLocally() {
        lineup?.let { lineup ->
            disposables.add(
                updateMyLineupLocallyUseCase.execute(lineup)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                        { reportLineupChangesToView(it) },
                        { operationFail(it) }
                    )
            )
            // Posted right away, before the save finishes. When the result arrives,
            // reportLineupChangesToView can turn it back to HIDE if hasChanges is false.
            showStateLiveData.postValue(SHOW)
        }
    }

    // Keeps the players that fit in the given slots and fills the rest with empty players.
    private fun padPlayersToSlots(numberOfSlots: Int, players: List<PlayerTeam>): List<PlayerTeam> {
        // For example, 3 slots with players [A,B,C,D] gives [A,B,C], so D is dropped. Players [A]
        // give [A, empty, empty], and 0 slots give an empty list.
        return (0 until numberOfSlots).map {
            if (it < players.size) players[it] else PlayerTeam()
        }
    }

    // A team id of "0" stands for an empty slot.
    fun onPlayerTeamSelected(changedPlayerTeamId: String) {
        if (changedPlayerTeamId == "0") {
            // Leaves changingPlayerTeamId unchanged, so replaceLinkedUpPlayer(null) puts an empty
            // PlayerTeam in place of the slot being changed.
            setChangingPlayerTeamId(playerTeamId = null)
        } else {
            disposables.add(
                getAPlayerFromMyTeamWithMarketDataUseCase.execute(changedPlayerTeamId)
                    .subscribeOn(SchedulerProvider.background())
                    .subscribe(
                        {
                            // The use case returns a pair, and only its first element, the player,
                            // is used here.
                            val playerToBeChange = it.first
                            replaceLinkedUpPlayer(playerTeam = playerToBeChange)
                            // Runs after the line has been updated. If the new player was on the
                            // bench, the bench slot for changingPlayerPosition is cleared, so the
                            // player is not in both places.
                            clearBenchPlayerIfPresent(playerChanged = playerToBeChange)
                        },
                        { operationFail(it!!) }
                    )
            )
        }
    }

    private fun clearBenchPlayerIfPresent(playerChanged: PlayerTeam) {
        val changedPlayerId = playerChanged.id
        val playerToBeChangedPosition = changingPlayerPosition
        // Each condition is required: the bench must be on, a position must be chosen, and the
        // player needs an id to compare. isOnBenchById checks the last posted bench list, not the
        // formation.
        if (benchEnabled && playerToBeChangedPosition != null && changedPlayerId != null) {
            if (isOnBenchById(changedPlayerId)) {
                // Passing "0" sends changePlayerAtPosition down its removal branch for that
                // position's bench slot.
                changePlayerAtPosition(
                    changedPlayerTeamId = "0",
                    changedPlayerPosition = playerToBeChangedPosition
                )
            }
        }
    }

    /**
     * Any id other than "0" loads that player and puts it in the bench slot for
     * changedPlayerPosition. "0" empties that bench slot instead.
     */
    fun changePlayerAtPosition(changedPlayerTeamId: String, changedPlayerPosition: PlayerPosition) {
        when (changedPlayerTeamId != "0") {
            true -> {
                disposables.add(
                    getAPlayerFromMyTeamWithMarketDataUseCase.execute(changedPlayerTeamId)
                        .subscribeOn(SchedulerProvider.background())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                            {
                                val changingPlayer = it.first
                                // A player moved to the bench stops being captain when they were
                                // the captain.
                                clearCaptainIfSame(changedPlayerTeamId = changedPlayerTeamId)
                                setPlayerInFormation(changingPlayer, changedPlayerPosition)
                                // Makes the new bench player the changing id, then
                                // replaceLinkedUpPlayer(null) empties that player's slot in the
                                // selected line, so they leave the starting line.
                                setChangingPlayerTeamId(changedPlayerTeamId)
                            },
                            { operationFail(it) }
                        )
                )
            }
            false -> {
                removePlayerAtPosition(changedPlayerPosition)
            }
        }
    }

    /**
     * Compares by team id and clears the captain on the held formation only when the ids are
     * equal.
     */
    private fun clearCaptainIfSame(changedPlayerTeamId: String?) {
        val formation = lineup?.formation
        if (formation != null && formation.captainTeamId == changedPlayerTeamId) {
            formation.captainTeamId = null
        }
    }

    /**
     * Writes only the bench, never the starting lines. COACH changes nothing, yet the bench object
     * is still assigned back to the formation.
     */
    private fun setPlayerInFormation(
        changedPlayer: PlayerTeam?,
        changedPlayerPosition: PlayerPosition
    ) {
        val formation = lineup?.formation ?: return
        // Creates a new PlayersBench when the formation has none, so the assignment below always
        // leaves a bench in place.
        val playersBench = lineup?.formation?.playersBench ?: PlayersBench()
        when (changedPlayerPosition) {
            GOALKEEPER -> {
                playersBench.goalkeeper = changedPlayer
            }
            DEFENDER -> {
                playersBench.defender = changedPlayer
            }
            MIDFIELDER -> {
                playersBench.midfielder = changedPlayer
            }
            STRIKER -> {
                playersBench.striker = changedPlayer
            }
            else -> {}
        }
        formation.playersBench = playersBench
    }

    /**
     * The bench flag has to be cleared while the old occupant is still in the slot; once
     * setPlayerInFormation nulls it, that player can no longer be reached.
     */
    private fun removePlayerAtPosition(changedPlayerPosition: PlayerPosition) {
        clearBenchFlagByPosition(playerPosition = changedPlayerPosition, lineup = lineup)
        setPlayerInFormation(null, changedPlayerPosition)
        updateLineupLocally()
        showStateLiveData.postValue(SHOW)
    }

    /**
     * Both success and failure are ignored, so a failed save changes nothing on screen.
     */
    private fun saveNotificationShown(types: InAppNotificationTypes) {
        disposables.add(
            saveInAppNotificationShownUseCase.execute(types)
                .subscribeOn(SchedulerProvider.background())
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * Compares the two formations as lists of slot counts. Going from [1,4,4,2] to [1,3,5,2],
     * defenders are cut to their first 3 and midfielders get one empty player added. Players cut
     * this way are dropped from the formation.
     */
    fun changeTacticalFormation(newTacticalFormation: TacticalFormation) {
        val currentTacticalFormation = lineup?.formation?.tacticalFormation
        if (currentTacticalFormation != newTacticalFormation.tacticalFormationAsList) {
            val tacticalFormationNumbers = newTacticalFormation.tacticalFormationAsList
            lineup?.formation?.let {
                it.goalkeepers = padPlayersToSlots(tacticalFormationNumbers[0], it.goalkeepers)
                it.defenders = padPlayersToSlots(tacticalFormationNumbers[1], it.defenders)
                it.midfielders = padPlayersToSlots(tacticalFormationNumbers[2], it.midfielders)
                it.strikers = padPlayersToSlots(tacticalFormationNumbers[3], it.strikers)
                it.updateTacticalFormation(newTacticalFormation)
            }
            if (benchEnabled) {
                // The bench is adjusted before the save, so the saved lineup already has the
                // reduced bench.
                updateBenchFromFormation(tacticalFormation = newTacticalFormation)
            }
            updateLineupLocally()
        }
    }

    private fun updateBenchFromFormation(tacticalFormation: TacticalFormation) {
        // A line keeps its bench player only if it has at least one slot. For example, [1,4,4,2]
        // keeps all four bench slots, while a 0 in the third position would clear the midfielder.
        val tacticalFormationAsMap = tacticalFormation.tacticalFormationAsList.map { it > 0 }
        lineup?.formation?.let {
            it.playersBench = (
                PlayersBench(
                    goalkeeper = if (tacticalFormationAsMap[0])
                        lineup?.formation?.playersBench?.goalkeeper else null,
                    defender = if (tacticalFormationAsMap[1])
                        lineup?.formation?.playersBench?.defender else null,
                    midfielder = if (tacticalFormationAsMap[2])
                        lineup?.formation?.playersBench?.midfielder else null,
                    striker = if (tacticalFormationAsMap[3])
                        lineup?.formation?.playersBench?.striker else null
                )
            )
        }
    }

    private fun isOnBenchById(playerTeamId: String?) : Boolean {
        // Returns false when no bench has been posted yet.
        return benchPlayersLiveData.value?.any {
            it.playerTeam?.id == playerTeamId
        } == true
    }

    /**
     * A null id leaves the current changing id as it is. In both cases replaceLinkedUpPlayer(null)
     * then empties the matching slot.
     */
    private fun setChangingPlayerTeamId(playerTeamId: String? = null) {
        playerTeamId?.let {
            changingPlayerTeamId = it
        }
        replaceLinkedUpPlayer(null)
    }

    /**
     * Walks the line chosen by changingPlayerPosition and replaces only the first player whose id
     * equals changingPlayerTeamId. The replacement is playerTeam, or an empty PlayerTeam when it
     * is null. For example, line [A,B,C] with changing id B and new player D becomes [A,D,C]. Does
     * nothing when no line is selected.
     */
    private fun replaceLinkedUpPlayer(playerTeam: PlayerTeam?) {
        getPlayersForPosition()?.let { listToBeLooped ->
            var linkedUpPlayerHasBeenChanged = false
            val playersWithReplacement = mutableListOf<PlayerTeam>()
            listToBeLooped.forEach {
                val idToBeChanged = it.id
                when {
                    linkedUpPlayerHasBeenChanged -> {
                        playersWithReplacement.add(it)
                    }
                    idToBeChanged == changingPlayerTeamId -> {
                        val playerToBeInserted = playerTeam ?: PlayerTeam()
                        // Marks the player being taken out as no longer lined up; this changes the
                        // shared PlayerTeam object itself.
                        it.isLinedUp = false
                        linkedUpPlayerHasBeenChanged = true
                        playersWithReplacement.add(playerToBeInserted)
                    }
                    else -> {
                        playersWithReplacement.add(it)
                    }
                }
            }
            // When no slot matched, a given player is added at the end, so the line can grow past
            // its slot count.
            if (!linkedUpPlayerHasBeenChanged && playerTeam != null) {
                playersWithReplacement.add(playerTeam)
            }
            // Saves the new line locally, since updatePositionPlayers calls updateLineupLocally.
            updatePositionPlayers(playersWithReplacement)
            showStateLiveData.postValue(SHOW)
        }
    }

    private fun clearBenchFlagByPosition(
        playerPosition: PlayerPosition,
        lineup: Lineup?
    ) {
        // Clears isInSubstitutesBench on the player the formation returns for that position, and
        // does nothing when it returns none.
        lineup?.formation?.getPlayerInBenchByPosition(playerPosition)
            ?.apply {
                isInSubstitutesBench = false
            }
    }

    private fun updateBenchPlayers(
        playersInBench: List<PlayerTeam?>?,
        tacticalFormation: TacticalFormation
    ) {
        // zip pairs each bench entry with the slot count at the same index and stops at the
        // shorter list. A slot is enabled only when that count is above 0.
        val playersBench = playersInBench ?: MutableList<PlayerTeam?>(4) { null }
        val tacFormation = tacticalFormation.tacticalFormationAsList
        benchPlayersLiveData.postValue(
            playersBench.zip(tacFormation) { playerTeam, number ->
                BenchPlayerData(playerTeam = playerTeam, isPositionEnabled = number > 0)
            }
        )
    }

    /**
     * Returns null when no lineup or no position is set. For COACH it returns the coaches list,
     * which may itself be null.
     */
    private fun getPlayersForPosition(): List<PlayerTeam>? {
        return lineup?.formation?.let { formation ->
            when (changingPlayerPosition) {
                GOALKEEPER -> formation.goalkeepers
                DEFENDER -> formation.defenders
                MIDFIELDER -> formation.midfielders
                STRIKER -> formation.strikers
                COACH -> formation.coaches
                else -> null
            }
        }
    }

    /**
     * The coaches list is copied into a mutable list. A null position changes no line, but the
     * lineup is still saved locally.
     */
    private fun updatePositionPlayers(playersLine: List<PlayerTeam>) {
        lineup?.formation?.let { formation ->
            when (changingPlayerPosition) {
                GOALKEEPER -> formation.goalkeepers = playersLine
                DEFENDER -> formation.defenders = playersLine
                MIDFIELDER -> formation.midfielders = playersLine
                STRIKER -> formation.strikers = playersLine
                COACH -> formation.coaches = playersLine.toMutableList()
                null -> emptyList<PlayerTeam>()
            }
        }
        updateLineupLocally()
    }
}
