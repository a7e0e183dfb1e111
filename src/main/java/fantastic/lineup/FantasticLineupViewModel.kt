/*
 * Loads the current league, week and lineup balance for the fantastic lineup screen and exposes
 * them as LiveData, while the balance is held in a plain field. Each load runs its use case on
 * SchedulerProvider's scheduler, toggles progress through postShowState, and adds its subscription
 * to disposables. Results are published with postValue because they may arrive off the main
 * thread. loadAll starts three independent requests whose results can land in any order. A league
 * that is a fantastic event chains a fourth request for its match definition, and a successful
 * sale triggers a full reload.
 */
package fantastic.lineup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel

import app.util.RxExtensions

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase

import javax.inject.Inject

class FantasticLineupViewModel @Inject constructor(
    private val leagueDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val currentWeekUseCase: GetCurrentWeekUseCase,
    private val currentLeagueUseCase: GetCurrentLeagueUseCase,
    private val sellPlayerUseCase: SellFantasticPlayerUseCase,
    private val lineupDataUseCase: GetMyFantasticLineupDataUseCase,
) : BaseViewModel() {

    private val leagueLiveData = MutableLiveData<TorneRo>()
    private val matchDefinitionLiveData = MutableLiveData<FantasticEventMatchDefinition>()
    /**
     * Only stored and re-emitted to observers; nothing in this class reads it back.
     */
    private val selectedIndexLiveData = MutableLiveData<Int>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val weekLiveData = MutableLiveData<Week>()
    private val loadedLiveData = MutableLiveData<Boolean>()

    // Lineup balance, null until the lineup data has been loaded
    private var balance: Int? = null

    fun getLeague(): LiveData<TorneRo> = leagueLiveData

    fun getSelectedIndex(): LiveData<Int> = selectedIndexLiveData

    fun getWeek(): LiveData<Week> = weekLiveData

    fun getMatchDefinition(): LiveData<FantasticEventMatchDefinition> = matchDefinitionLiveData

    fun getLoading(): LiveData<Boolean> = loadingLiveData

    fun getLoaded(): LiveData<Boolean> = loadedLiveData

    fun getBalance(): Int? = balance

    /**
     * Returns the would-be balance without changing the stored one, e.g. balance 100 and amount
     * -30 gives 70 while balance stays 100; gives null before loadLineupBalance has succeeded.
     */
    fun addToBalance(amountToBeAdded: Int): Int? {

        val total = balance?.plus(amountToBeAdded)
        return total
    }

    /**
     * Posts loading true and then reloads; no line in this class posts loading back to false.
     */
    fun onLoadingStarted() {
        loadingLiveData.postValue(true)
        reloadAndMarkLoaded()
    }

    fun loadAll() {
        loadLeague()
        loadWeek()
        loadLineupBalance()
    }

    /**
     * Loaded is posted right after the requests are started, not when their results arrive.
     */
    fun reloadAndMarkLoaded() {
        loadAll()
        loadedLiveData.postValue(true)
    }

    /**
     * On success the whole screen state is reloaded so league, week and balance reflect the sale;
     * failures go to operationFail.
     */
    fun sellPlayer(torreMex: TorreMex) {
        disposables.add(
            sellPlayerUseCase.execute(torreMex)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { reloadAndMarkLoaded() },
                    ::operationFail
                )
        )
    }

    fun selectIndex(index: Int) {
        selectedIndexLiveData.postValue(index)
    }

    private fun loadWeek() {
        disposables.add(
            currentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    weekLiveData::postValue,
                    ::operationFail
                )
        )
    }

    private fun loadLineupBalance() {
        disposables.add(
            lineupDataUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    {
                        // The use case emits a pair, and only its first element (the lineup) is
                        // used here; the second is ignored.
                        val lineup = it.first
                        balance = lineup.balance
                    },
                    ::operationFail
                )
        )
    }

    /**
     * The emitted league is cast to TorneRo, so any other league type makes the cast throw and the
     * error reaches operationFail.
     */
    private fun loadLeague() {
        disposables.add(
            currentLeagueUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .map { it as TorneRo }
                .subscribe(
                    {
                        leagueLiveData.postValue(it)
                        // The match definition is only requested for fantastic events, so
                        // matchDefinitionLiveData keeps its last value otherwise.
                        if (it.isFantasticEvent()) {
                            loadMatchDefinition(it.leagueDefinition.leagueDefinitionId)
                        }
                    },
                    ::operationFail
                )
        )
    }

    /**
     * Picks the first definition whose id equals the given one; with no match, or a null id that
     * matches nothing, the cast of null fails and the error goes to operationFailIgnored instead
     * of operationFail.
     */
    private fun loadMatchDefinition(leagueDefinitionId: Int?) {
        disposables.add(
            leagueDefinitionsUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .map { it.firstOrNull { def -> def.leagueDefinitionId == leagueDefinitionId } as FantasticEventMatchDefinition }
                .subscribe(
                    { matchDefinitionLiveData.postValue(it) },
                    ::operationFailIgnored
                )
        )
    }
}
