/*
 * Loads a week's lineup and a players count through two use cases on the io scheduler, and exposes
 * them as read-only LiveData for a view to observe. Each load adds its subscription to the
 * inherited disposables, reports progress through postShowState and sends errors to operationFail.
 * A lineup result is split into four position lists, and formation keeps the last non-null
 * formation so callers can read it directly. The two loads are independent.
 */
package ideal.eleven

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.Formation
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenWeekTeamLineupPlayersAmountUseCase
import javax.inject.Inject
import app.util.RxExtensions

class BestLineupViewModel @Inject constructor(
    private val elleLioUseCase: GetElleLioUseCase,
    private val playersAmountUseCase: GetIdealElevenWeekTeamLineupPlayersAmountUseCase
) : BaseViewModel() {

    private val goalkeepersLive = MutableLiveData<List<PlayerTeam>>()
    private val defendersLive = MutableLiveData<List<PlayerTeam>>()
    private val midfieldersLive = MutableLiveData<List<PlayerTeam>>()
    private val strikersLive = MutableLiveData<List<PlayerTeam>>()
    private val playersAmountLive = MutableLiveData<Int>()
    var formation = Formation()
        private set

    val goalkeepers: LiveData<List<PlayerTeam>> = goalkeepersLive
    val defenders: LiveData<List<PlayerTeam>> = defendersLive
    val midfielders: LiveData<List<PlayerTeam>> = midfieldersLive
    val strikers: LiveData<List<PlayerTeam>> = strikersLive
    val playersAmount: LiveData<Int> = playersAmountLive

    /**
     * The result arrives on an io thread, so it is published with postValue rather than set
     * directly.
     */
    fun loadPlayersAmount(week: Int) {
        disposables.add(playersAmountUseCase.execute(week)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({
                playersAmountLive.postValue(it)
            }, ::operationFail)
        )
    }

    /**
     * Each call adds a new subscription, and earlier ones are not cancelled, so overlapping calls
     * may post in any order.
     */
    fun loadBestLineup(currentWeek: Int) {
        disposables.add(elleLioUseCase.execute(currentWeek)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(::fillLineupData, ::operationFail)
        )
    }

    /**
     * Runs off the main thread; if several posts land before the main thread runs, observers see
     * only the latest list for each position.
     */
    private fun fillLineupData(lineup: RenviTec) {
        val lineupFormation = lineup.formation
        // A missing formation clears all four lists but leaves formation at its previous value.
        if (lineupFormation == null) {
            val emptyList = listOf<PlayerTeam>()
            goalkeepersLive.postValue(emptyList)
            defendersLive.postValue(emptyList)
            midfieldersLive.postValue(emptyList)
            strikersLive.postValue(emptyList)
            return
        }

        // Stored before posting so that formation matches the lists that observers receive.
        formation = lineupFormation
        goalkeepersLive.postValue(formation.goalkeepers)
        defendersLive.postValue(formation.defenders)
        midfieldersLive.postValue(formation.midfielders)
        strikersLive.postValue(formation.strikers)
    }
}
