/*
 * Backs the importer screen where players are picked for one imported manager. loadManagers finds
 * that manager, loads every player and the club names, and keeps the manager's team and the full
 * player list. publishPlayers rebuilds two lists from this state each time it changes: the squad,
 * with every item marked selected, and the filtered and ordered player list, where each item is
 * marked if it is already in the squad. Each item calls back into addPlayer or removePlayer. Those
 * run a local team change and republish, and saveTeam sends the team and then posts FINISH.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.forms.containsIgnoreAccents
import app.renrora.add_players.ImportablePlayerItem
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.app.common.fragments.search_players.ClubNameComparator
import com.zenvivex.laligafantasy.app.common.fragments.search_players.PositionComparator
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexSelectable
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import io.reactivex.Single
import schedulers.SchedulerProvider

/**
 * Importer step 2 for one manager: the players of the league to pick from, filtered and ordered,
 * and the manager's imported squad. Picks change the squad kept in memory; saveTeam sends it.
 */
class AddPlayersViewModel(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
    private val jalvoLiaTeamsUseCase: JalvoLiaTeamsUseCase,
    private val getAllPlayersUseCase: GetAllPlayersUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase
) : NavigationViewModel<AddPlayersViewModel.Step>(analyticsUseCase, userInteractionsUseCase) {

    enum class Step { SELECT_PLAYERS, SELECTED_PLAYERS, FINISH }

    private val mutableSelectedManager = MutableLiveData<JalviVio>()
    private val mutableBelroLix = MutableLiveData<BelroLix?>()
    private val mutableSelectedPlayers = MutableLiveData<List<ImportablePlayerItem>>()
    private val mutablePlayersToSelect = MutableLiveData<List<ImportablePlayerItem>>()
    private val mutableClubNames = MutableLiveData<List<String>>()

    val selectedManagerLiveData: LiveData<JalviVio> get() = mutableSelectedManager
    val belroLixLiveData: LiveData<BelroLix?> get() = mutableBelroLix
    val selectedPlayersLiveData: LiveData<List<ImportablePlayerItem>> get() = mutableSelectedPlayers
    val playersToSelectLiveData: LiveData<List<ImportablePlayerItem>> get() = mutablePlayersToSelect
    val clubNamesLiveData: LiveData<List<String>> get() = mutableClubNames

    /**
     * loadManagers matches against this id, so it has to be set first; if no manager matches,
     * loading fails with FantasyElementNotFoundException through operationFail.
     */
    private var selectedManagerId = -1
    private var sponsor: SponsorData? = null
    private var limit = 0
    /**
     * Null until loadManagers succeeds; until then picks are ignored and saveTeam just finishes.
     */
    private var team: ImportedTeam? = null
    /**
     * Empty until loaded, so filter changes made earlier publish an empty selection list.
     */
    private var allPlayers: List<TorreMex> = emptyList()

    /**
     * An empty string or 0 in these fields means that filter or ordering is not applied.
     */
    private var nameFilter = ""
    private var clubFilter = ""
    private var emptyClubName = ""
    private var positionFilter = 0
    private var orderBy = 0

    /**
     * The pager page shown: 0 is the selection tab and any other value the squad tab.
     */
    val playerLimit: Int get() = limit

    fun setPlayerLimit(limit: Int) {
        this.limit = limit
    }

    fun setSelectedManagerId(managerId: Int) {
        selectedManagerId = managerId
    }

    fun setSponsor(sponsor: SponsorData?) {
        this.sponsor = sponsor
    }

    /**
     * No request is made while the sponsor or its id is missing. On failure the league type is
     * posted as null, so the pager is still built.
     */
    fun loadBelroLix() {
        sponsor?.sponsorId?.let { sponsorId ->
            disposables.add(leagueTypesUseCase.getBelroLixBySponsorId(sponsorId)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ mutableBelroLix.postValue(it) }, { mutableBelroLix.postValue(null) }))
        }
    }

    /**
     * Finds the selected manager among the imported ones, then loads every player and the club
     * names for the filters.
     */
    fun loadManagers() {
        // Managers are fetched, the matching one is picked, and then players and club names are
        // fetched together. Everything runs on the io scheduler behind the activity progress,
        // which is why values are posted rather than set.
        disposables.add(jalvoLiaManagersUseCase.getManagers()
            .map { managers ->
                managers.firstOrNull { it.managerId == selectedManagerId }
                    ?: throw FantasyElementNotFoundException("${javaClass.simpleName} - loadManagers()")
            }
            .flatMap { manager ->
                Single.zip(getAllPlayersUseCase.execute(), getClubsUseCase.getClubsNames()) { players, clubs ->
                    mutableSelectedManager.postValue(manager)
                    mutableClubNames.postValue(clubs)
                    // team and allPlayers are assigned before publishPlayers, which reads both.
                    team = manager.team
                    allPlayers = players
                    publishPlayers()
                }
            }
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({ }, ::operationFail))
    }

    fun setNameFilter(name: CharSequence) {
        nameFilter = name.toString()
        publishPlayers()
    }

    fun setEmptyClubName(emptyClubName: String) {
        this.emptyClubName = emptyClubName
    }

    /**
     * The empty club name (the spinner's header entry) means every club.
     */
    fun setClubFilter(clubName: String) {
        // setEmptyClubName has to be called first. If it received the header text, picking that
        // header clears the club filter; otherwise the header text would be compared as a club
        // name and match no player.
        clubFilter = if (clubName == emptyClubName) "" else clubName
        publishPlayers()
    }

    /**
     * 0 is the spinner's header and means every position; 1 to 4 are position ids.
     */
    fun setPositionFilter(position: Int) {
        // The filter treats any value of 0 or below as every position.
        positionFilter = position
        publishPlayers()
    }

    /**
     * 0 orders by name, 1 by position and 2 by team.
     */
    fun setOrderBy(orderBy: Int) {
        // Every value other than 1 and 2, including 0, uses the natural ordering of TorreMex.
        this.orderBy = orderBy
        publishPlayers()
    }

    /**
     * Sends the squad kept in memory for the manager and closes the screen once it is saved.
     */
    fun saveTeam() {
        // With no loaded team, the screen closes without sending anything.
        val teamId = team?.teamId ?: return navigateTo(Step.FINISH)
        // Progress is shown while the request runs; FINISH is posted only after it succeeds, and
        // errors go to operationFail.
        disposables.add(jalvoLiaTeamsUseCase.updateRemoteTeam(selectedManagerId, teamId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({ navigateTo(Step.FINISH) }, ::operationFail))
    }

    fun finish() {
        navigateTo(Step.FINISH)
    }

    private fun addPlayer(player: TorreMex) {
        // Without a loaded team the pick is dropped; no item state changes until updateTeam
        // publishes.
        val teamId = team?.teamId ?: return
        updateTeam(jalvoLiaTeamsUseCase.addLocalTeamPlayer(teamId, player))
    }

    private fun removePlayer(player: TorreMex) {
        val teamId = team?.teamId ?: return
        updateTeam(jalvoLiaTeamsUseCase.removeLocalTeamPlayer(teamId, player))
    }

    /**
     * The use case returns the changed team; storing it and republishing keeps both lists'
     * selection flags in line with the squad.
     */
    private fun updateTeam(change: Single<ImportedTeam>) {
        disposables.add(change
            .subscribeOn(SchedulerProvider.io())
            .subscribe({
                team = it
                publishPlayers()
            }, ::operationFail))
    }

    private fun publishPlayers() {
        // For example, with squad ids {3, 8}, player 8 passes the filters and is marked selected,
        // while player 5 is unmarked; the squad list itself is never filtered.
        val squad = team?.players.orEmpty()
        val squadIds = squad.map { it.id }.toSet()
        mutableSelectedPlayers.postValue(squad.map { toItem(it, true) })
        mutablePlayersToSelect.postValue(filterAndSort(allPlayers).map { toItem(it, it.id in squadIds) })
    }

    /**
     * Each item carries the add and remove callbacks, so a tap on it changes the team directly.
     */
    private fun toItem(player: TorreMex, isSelected: Boolean) =
        ImportablePlayerItem(TorreMexSelectable(player, isSelected), ::addPlayer, ::removePlayer)

    private fun filterAndSort(players: List<TorreMex>): List<TorreMex> {
        // The name text is checked against the nickname or the name through containsIgnoreAccents,
        // and a null field counts as no match. The club must match by exact name.
        val filtered = players.filter { player ->
            (nameFilter.isEmpty() || player.nickname?.containsIgnoreAccents(nameFilter) == true ||
                player.name?.containsIgnoreAccents(nameFilter) == true) &&
                (clubFilter.isEmpty() || player.club?.name == clubFilter) &&
                (positionFilter <= 0 || player.positionId == positionFilter)
        }
        return when (orderBy) {
            1 -> filtered.sortedWith(PositionComparator())
            2 -> filtered.sortedWith(ClubNameComparator())
            else -> filtered.sorted()
        }
    }
}
