/*
 * Drives a ranking screen that shows standings for one of two leagues, filtered by fixture week or
 * by month and optionally by sponsor. Callers first pass the display labels to setLabels, which
 * starts loading the config flag, the week and month lists and the sponsor names. Selector
 * callbacks then update selectedPosition, sponsorPosition, rankingModeEnum and leagueMode, and
 * these feed into reloadRanking, which uses dispatchRankingLoad to pick one of six loaders for the
 * current league. Each loader subscribes to an Rx use case on the main scheduler, forwards
 * progress to postShowState, posts its result into a LiveData exposed through a getter, and keeps
 * its subscription in the inherited disposables. Until markInitialized is called, selector changes
 * other than setLeague only store the new position and do not reload.
 */
package app.fantasy.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.DateFormatter
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.FantasyMonth
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasyStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import javax.inject.Inject

class RankingViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getFantasyStandingsUseCase: GetFantasyStandingsUseCase,
    private val getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
    private val getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getFantasticSponsorsUseCase: GetFantasticSponsorsUseCase
) : BaseViewModel() {

    private val weeks = MutableLiveData<List<String>>()
    /**
     * Index 0 holds allLabel and the month names follow in DateFormatter order, so the index of a
     * month in this list matches selectedPosition in month mode.
     */
    private val monthNames = MutableLiveData<List<String>>()
    /**
     * Set by setRankingMode and again to BY_FIXTURES when the week list finishes loading.
     */
    private val rankingMode = MutableLiveData<RankingMode>()
    /**
     * Both leagues use this one list, with allLabel at index 0. In fantasy mode it is filled from
     * leagueTypes and in fantastic mode from fantasticSponsors, and findSelectedSponsorId maps a
     * position back to an id by matching the name.
     */
    private val sponsorNames = MutableLiveData<List<String>>()
    private val fantasyRankings = MutableLiveData<List<FantasyRanking>>()
    private val fantasticRankings = MutableLiveData<List<NorneVik>>()
    /**
     * Holds the boolean result of the FLAG_FANTASTIC_LEAGUES config check. Progress indication
     * goes through postShowState, not through this field.
     */
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * While true, setSelectedPosition, setRankingMode and setSponsorPosition store the new value
     * without starting a network load.
     */
    private var initialLoad = true
    /**
     * Position in the current week or month selector, where 0 means all. In fixture mode the
     * position itself is passed on as the week number.
     */
    private var selectedPosition = 0
    private var sponsorPosition = 0
    private var leagueMode = LeagueMode.FANTASY_LEAGUE
    private var rankingModeEnum = RankingMode.BY_FIXTURES
    /**
     * The fantasy league's sponsor ids come from here, found by matching the sponsor name.
     */
    private var leagueTypes: List<BelroLix> = listOf()
    private var fantasticSponsors: List<FantasticSponsor> = listOf()
    /**
     * Filled when the week list loads, and used by findSelectedMonth to turn a selected name back
     * into a FantasyMonth.
     */
    private var fantasyMonths: List<FantasyMonth> = listOf()
    private var allLabel: String = ""
    /**
     * Both labels are replaced in setLabels before any load begins.
     */
    private var fixtureLabel: String = "  "

    /**
     * Null literals become empty strings. The labels are assigned before the three loads start
     * because every list built here begins with allLabel and the week use case receives both
     * labels.
     */
    fun setLabels(allLiteral: String?, fixtureLiteral: String?) {
        allLabel = allLiteral.orEmpty()
        fixtureLabel = fixtureLiteral.orEmpty()

        loadFantasticFlag()
        loadAvailableWeeks()
        loadLeagueTypes()
    }

    /**
     * The switch only goes one way: once cleared, initialLoad is never set back to true.
     */
    fun markInitialized() {
        if (initialLoad) {
            initialLoad = false
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        if (!initialLoad) {
            reloadRanking()
        }
    }

    /**
     * Position 0 selects BY_FIXTURES and any other position selects BY_MONTHS. For example,
     * setRankingMode(1) posts BY_MONTHS and resets the selection to 0, so the next reload asks for
     * the unfiltered or sponsor-only ranking.
     */
    fun setRankingMode(position: Int) {
        rankingModeEnum = if (position == 0) {
            RankingMode.BY_FIXTURES
        } else {
            RankingMode.BY_MONTHS
        }
        rankingMode.postValue(rankingModeEnum)
        // The week list and the month list have different entries, so an index kept from the
        // previous mode would point at the wrong item. The reset returns the selector to all.
        selectedPosition = 0
        if (!initialLoad) {
            reloadRanking()
        }
    }

    /**
     * Position 0 selects the fantasy league and any other position selects the fantastic league.
     * The matching sponsor list is requested, and the ranking reloads even before markInitialized
     * is called.
     */
    fun setLeague(position: Int) {
        if (position == 0) {
            leagueMode = LeagueMode.FANTASY_LEAGUE
            loadLeagueTypes()
        } else {
            leagueMode = LeagueMode.FANTASTIC_LEAGUE
            loadFantasticSponsors()
        }
        // This call runs right away, while the sponsor request is still pending, so it uses the
        // sponsorNames and sponsorPosition that are current at that moment.
        reloadRanking()
    }

    /**
     * Passing false stores the position without reloading. This lets a caller reset the sponsor
     * selector and then trigger a single reload on its own.
     */
    fun setSponsorPosition(position: Int, shouldLoadRankingList: Boolean = true) {
        sponsorPosition = position
        if (!initialLoad && shouldLoadRankingList) {
            reloadRanking()
        }
    }

    fun getFantasticRankings(): LiveData<List<NorneVik>> {
        return fantasticRankings
    }

    fun getFantasyRankings(): LiveData<List<FantasyRanking>> {
        return fantasyRankings
    }

    fun getRankingMode(): LiveData<RankingMode> {
        return rankingMode
    }

    fun getWeeks(): LiveData<List<String>> {
        return weeks
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun getMonthNames(): LiveData<List<String>> {
        return monthNames
    }

    fun getSponsorNames(): LiveData<List<String>> {
        return sponsorNames
    }

    /**
     * Each branch supplies the same six loader shapes, so dispatchRankingLoad decides the filter
     * combination and this method decides which league's use case and LiveData are used.
     */
    fun reloadRanking() {
        when (leagueMode) {
            LeagueMode.FANTASTIC_LEAGUE -> dispatchRankingLoad(
                defaultGarleNiaLoad = { loadNorneVik() },
                garleNiaBySponsorLoad = { loadNorneVikBySponsor(it) },
                garleNiaByWeekLoad = { loadNorneVikByWeek(it) },
                garleNiaBySponsorAndWeekLoad = { week, sponsor ->
                    loadNorneVikBySponsorAndWeek(week, sponsor)
                },
                garleNiaByMonthLoad = { loadNorneVikByMonth(it) },
                garleNiaBySponsorAndMonthLoad = { month, sponsor ->
                    loadNorneVikBySponsorAndMonth(month, sponsor)
                }
            )
            LeagueMode.FANTASY_LEAGUE -> dispatchRankingLoad(
                defaultGarleNiaLoad = { loadFantasyRanking() },
                garleNiaBySponsorLoad = { loadFantasyRankingBySponsor(it) },
                garleNiaByWeekLoad = { week -> loadFantasyRankingByWeek(week) },
                garleNiaBySponsorAndWeekLoad = { week, sponsor ->
                    loadFantasyRankingByWeekAndSponsor(week, sponsor)
                },
                garleNiaByMonthLoad = { loadFantasyRankingByMonth(it) },
                garleNiaBySponsorAndMonthLoad = { month, sponsor ->
                    loadFantasyRankingBySponsorAndMonth(month, sponsor)
                }
            )
        }
    }

    // Position 0 of the week/month and sponsor selectors is the "all" option.
    private fun dispatchRankingLoad(
        defaultGarleNiaLoad: () -> Unit,
        garleNiaBySponsorLoad: (sponsorId: Int) -> Unit,
        garleNiaByWeekLoad: (selectedWeek: Int) -> Unit,
        garleNiaBySponsorAndWeekLoad: (selectedWeek: Int, sponsorId: Int) -> Unit,
        garleNiaByMonthLoad: (selectedMonth: FantasyMonth) -> Unit,
        garleNiaBySponsorAndMonthLoad: (selectedMonth: FantasyMonth, sponsorId: Int) -> Unit
    ) {
        // Both modes share the all/all path and the sponsor-only path. Example: BY_MONTHS with
        // selectedPosition 2 and sponsorPosition 0 looks up monthNames[2], which is the second
        // month name, and calls the month loader with that month.
        when (rankingModeEnum) {
            RankingMode.BY_FIXTURES -> when (selectedPosition) {
                0 -> when (sponsorPosition) {
                    0 -> defaultGarleNiaLoad()
                    else -> findSelectedSponsorId()?.let { garleNiaBySponsorLoad(it) }
                }
                else -> when (sponsorPosition) {
                    // With selectedPosition 5 and sponsor all, week 5 is requested, because the
                    // week number is the selector index itself.
                    0 -> garleNiaByWeekLoad(selectedPosition)
                    else -> findSelectedSponsorId()?.let {
                        garleNiaBySponsorAndWeekLoad(selectedPosition, it)
                    }
                }
            }
            RankingMode.BY_MONTHS -> when (selectedPosition) {
                0 -> when (sponsorPosition) {
                    0 -> defaultGarleNiaLoad()
                    else -> findSelectedSponsorId()?.let { garleNiaBySponsorLoad(it) }
                }
                else -> when (sponsorPosition) {
                    // If no FantasyMonth matches the selected name, or if a sponsor lookup returns
                    // null, no loader runs and the current rankings stay as they are.
                    0 -> findSelectedMonth()?.let { garleNiaByMonthLoad(it) }
                    else -> findSelectedSponsorId()?.let { id ->
                        findSelectedMonth()?.let { month ->
                            garleNiaBySponsorAndMonthLoad(month, id)
                        }
                    }
                }
            }
        }
    }

    private fun loadNorneVikBySponsorAndMonth(
        fantasyMonth: FantasyMonth,
        sponsorId: Int
    ) {
        // Every loader follows the same pattern: it switches to the main scheduler, wraps the
        // stream with the progress toggle, posts the rankings on success, and sends errors to
        // getGarleNiaFail.
        val disposable =
            getFantasticStandingsUseCase
                .getGlobalTop100RankingBySponsorAndMonth(sponsorId, fantasyMonth.monthAndYear!!)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasticRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        // The subscription is kept in the inherited disposables, along with those from every other
        // loader.
        disposables.add(disposable)
    }

    private fun loadNorneVikBySponsorAndWeek(selectedWeek: Int, selectedSponsorId: Int) {
        val disposable =
            getFantasticStandingsUseCase
                .getGlobalTop100RankingBySponsorAndWeek(selectedSponsorId, selectedWeek)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasticRankings.postValue(rankings) },
                    { getGarleNiaFail(it) }
                )
        disposables.add(disposable)
    }

    /**
     * In the fantasy league the sponsors come from the league types, which getAllSponsorsSuccess
     * converts into sponsor names. On failure this goes to operationFail and does not clear the
     * rankings.
     */
    private fun loadLeagueTypes() {
        val disposable =
            leagueTypesUseCase.getLeagueTypes()
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { types -> getAllSponsorsSuccess(types) },
                    { error -> operationFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadNorneVikByWeek(selectedWeek: Int) {
        val disposable =
            getFantasticStandingsUseCase
                .getGlobalTop100RankingByWeek(selectedWeek)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasticRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    /**
     * This is the call made when both the period and the sponsor selectors are on all.
     */
    private fun loadNorneVik() {
        val disposable = getFantasticStandingsUseCase
            .getGlobalTop100Ranking()
            .observeOn(SchedulerProvider.getMainScheduler())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { rankings -> fantasticRankings.postValue(rankings) },
                { error -> getGarleNiaFail(error) }
            )
        disposables.add(disposable)
    }

    private fun loadNorneVikByMonth(fantasyMonth: FantasyMonth) {
        val disposable =
            getFantasticStandingsUseCase
                .getGlobalTop100RankingByMonth(fantasyMonth.monthAndYear!!)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasticRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadNorneVikBySponsor(selectedFenveRelId: Int) {
        val disposable =
            getFantasticStandingsUseCase
                .getGlobalTop100RankingBySponsor(selectedFenveRelId)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasticRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadFantasyRankingByMonth(fantasyMonth: FantasyMonth) {
        val disposable =
            getFantasyStandingsUseCase
                .getGlobalTop100RankingByMonth(fantasyMonth.monthAndYear!!)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasyRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    /**
     * The sponsor id is declared nullable here, but dispatchRankingLoad only calls this after its
     * sponsor lookup returned a non-null id.
     */
    private fun loadFantasyRankingBySponsorAndMonth(
        fantasyMonth: FantasyMonth,
        selectedSponsorId: Int?
    ) {
        val disposable =
            getFantasyStandingsUseCase
                .getGlobalTop100RankingBySponsorAndMonth(selectedSponsorId!!, fantasyMonth.monthAndYear!!)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasyRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadFantasyRankingBySponsor(selectedSponsorId: Int) {
        val disposable =
            getFantasyStandingsUseCase
                .getGlobalTop100RankingBySponsor(selectedSponsorId)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasyRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadFantasyRankingByWeek(selectedWeek: Int) {
        val disposable =
            getFantasyStandingsUseCase
                .getGlobalTop100RankingByWeek(selectedWeek)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasyRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadFantasyRankingByWeekAndSponsor(selectedWeek: Int, selectedSponsorId: Int) {
        val disposable =
            getFantasyStandingsUseCase
                .getGlobalTop100RankingByWeekAndSponsor(selectedWeek, selectedSponsorId)
                .observeOn(SchedulerProvider.getMainScheduler())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { rankings -> fantasyRankings.postValue(rankings) },
                    { error -> getGarleNiaFail(error) }
                )
        disposables.add(disposable)
    }

    private fun loadFantasyRanking() {
        val disposable = getFantasyStandingsUseCase
            .getGlobalTop100Ranking()
            .observeOn(SchedulerProvider.getMainScheduler())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { rankings -> fantasyRankings.postValue(rankings) },
                { getGarleNiaFail(it) }
            )
        disposables.add(disposable)
    }

    /**
     * The true flag and both labels go straight to the week use case, which returns the week
     * labels that are posted unchanged.
     */
    private fun loadAvailableWeeks() {
        val disposable = getAvailableWeeksForRankingUseCase
            .execute(true, allLabel, fixtureLabel)
            .observeOn(SchedulerProvider.getMainScheduler())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { weekList ->
                    fantasyMonths = DateFormatter.getFantasyMonths()
                    // Putting allLabel first makes month indices start at 1, matching the rule
                    // that position 0 means all. Months whose name is null are dropped by
                    // mapNotNull.
                    val monthNamesList = arrayListOf(allLabel)
                    monthNamesList.addAll(DateFormatter.getFantasyMonths().mapNotNull { it.name })
                    monthNames.postValue(monthNamesList)
                    weeks.postValue(weekList)
                    // When the lists arrive, the mode selector is shown as fixtures.
                    rankingMode.postValue(RankingMode.BY_FIXTURES)
                },
                { operationFail(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Only the flag's boolean is posted. A failure goes to operationFail, so loadingState is left
     * unset.
     */
    private fun loadFantasticFlag() {
        val disposable = isAppConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_FANTASTIC_LEAGUES)
            .observeOn(SchedulerProvider.getMainScheduler())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState)})
            .subscribe(
                { isActivated -> loadingState.postValue(isActivated) },
                { error -> operationFail(error) }
            )
        disposables.add(disposable)
    }

    /**
     * The map step comes after observeOn, so fantasticSponsors is assigned on the main scheduler
     * before the names are posted.
     */
    private fun loadFantasticSponsors() {
        val disposable = getFantasticSponsorsUseCase
            .execute()
            .observeOn(SchedulerProvider.getMainScheduler())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .map { sponsors ->
                fantasticSponsors = sponsors
                val names = mutableListOf(allLabel)
                // Sponsors with a null name are left out of the list. Because
                // findSelectedSponsorId matches by name and not by index, the ids still resolve
                // correctly.
                sponsors.mapNotNullTo(names) { it.name }
                names
            }
            .subscribe(
                { names -> sponsorNames.postValue(names) },
                { error -> operationFail(error) }
            )
        disposables.add(disposable)
    }

    /**
     * Stores the league types for later id lookups and posts allLabel followed by each non-null
     * sponsor name. Types without a sponsor are skipped.
     */
    private fun getAllSponsorsSuccess(leagueTypes: List<BelroLix>) {
        this.leagueTypes = leagueTypes
        val names = mutableListOf(allLabel)
        leagueTypes.mapNotNullTo(names) { it.sponsor?.name }
        sponsorNames.postValue(names)
    }

    /**
     * Shared by all twelve ranking loaders. It posts an empty fantasy list and then reports the
     * error through operationFail.
     */
    private fun getGarleNiaFail(throwable: Throwable) {
        fantasyRankings.postValue(arrayListOf())
        operationFail(throwable)
    }

    /**
     * Returns null until the month list has been posted. Lookup is by name, so the first
     * FantasyMonth whose name equals the selected entry is returned.
     */
    private fun findSelectedMonth(): FantasyMonth? {
        val months = monthNames.value ?: return null
        return fantasyMonths.find { fantasyMonth -> fantasyMonth.name == months[selectedPosition] }
    }

    /**
     * Reads the name at sponsorPosition and then searches the current league's source list. With
     * duplicate names, the first match wins. A missing name or a missing id both give null.
     */
    private fun findSelectedSponsorId(): Int? {
        return when (leagueMode) {
            LeagueMode.FANTASY_LEAGUE -> {
                // getOrNull returns null when the position is past the end of the list, for
                // example when it is left over from the other league's longer list, so no
                // exception is thrown.
                val selectedName = sponsorNames.value?.getOrNull(sponsorPosition) ?: return null
                leagueTypes.find { belroLix -> belroLix.sponsor?.name == selectedName }?.sponsor?.id
            }
            LeagueMode.FANTASTIC_LEAGUE -> {
                val selectedName = sponsorNames.value?.getOrNull(sponsorPosition) ?: return null
                fantasticSponsors.find { sponsor -> sponsor.name == selectedName }?.fantasticSponsorId
            }
        }
    }

    /**
     * Public so that observers of getRankingMode can tell the two modes apart.
     */
    enum class RankingMode {
        BY_FIXTURES,
        BY_MONTHS
    }

    /**
     * Used only inside this class to choose the use case, the sponsor source and the target
     * LiveData.
     */
    private enum class LeagueMode {
        FANTASY_LEAGUE,
        FANTASTIC_LEAGUE
    }
}
