/*
 * Fetches three independent results on the background scheduler and posts each to its own
 * LiveData: a loan duration in fixtures and two lists pairing a selectable player team with its
 * market data. setPlayerId and teamId must be set before loadData, because playerId is passed to
 * both player use cases when the chains are built and teamId is read when the available list
 * arrives. Each chain reports loading state through postShowState. Each subscription is added to
 * the inherited disposables.
 */
package app.barter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeamSelectable
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import com.zenvivex.laligafantasy.business.use_cases.GetBarterAvailablePlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetBarterUnavailablePlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import javax.inject.Inject

class BarterViewModel @Inject constructor(private val availablePlayersUseCase: GetBarterAvailablePlayersUseCase,
                                          private val unavailablePlayersUseCase: GetBarterUnavailablePlayersUseCase,
                                          private val loanDurationUseCase: GetLoansDurationInFixturesIfAvailableUseCase
) : BaseViewModel() {

    /**
     * When non-null, entries in the available list whose team id equals this get isSelected set
     * and the first match moves to index 0. When null, the list is posted untouched.
     */
    var teamId: String? = null

    private var playerId: String? = null
    private var dialogResultCallback: DialogResultCallback? = null

    /**
     * The !! throws NullPointerException while dialogResultCallback is still null.
     */
    val resultCallback: DialogResultCallback
        get() = dialogResultCallback!!

    private val availablePlayers = MutableLiveData<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>>()
    private val unavailablePlayers = MutableLiveData<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>>()
    private val loanDuration = MutableLiveData<Int?>()

    /**
     * The three requests start in this order but run concurrently, so their results can post in
     * any order. Each one toggles progress on its own.
     */
    fun loadData() {
        loadLoanDuration()
        loadAvailablePlayers()
        loadUnavailablePlayers()
    }

    val availablePlayersData: LiveData<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>> get() = availablePlayers
    val unavailablePlayersData: LiveData<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>> get() = unavailablePlayers
    val loanDurationData: LiveData<Int?> get() = loanDuration

    private fun loadAvailablePlayers() {
        disposables.add(availablePlayersUseCase.execute(playerId)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            })
            // Marks the current team as selected and moves it to the front of the list
            .map { availablePlayerWithMarketData: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> ->
                fun moveTeamToFront(availablePlayerWithMarketData: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>, viewModel: BarterViewModel): List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> {
                    // Example: teams [A, B, C] with teamId B give [B, A, C]. Only the first match
                    // is moved if several share the id.
                    val firstOrNull = availablePlayerWithMarketData.firstOrNull { it.first.playerTeam.id == viewModel.teamId }
                    firstOrNull?.let {
                        val mutableList = availablePlayerWithMarketData.toMutableList()
                        // remove drops the first element equal to the match. Re-inserting it at 0
                        // keeps the relative order of the rest.
                        mutableList.remove(it)
                        mutableList.add(0, it)
                        return mutableList
                    }

                    return availablePlayerWithMarketData
                }

                fun markSelectedTeam(availablePlayerWithMarketData: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>, viewModel: BarterViewModel): List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> {
                    availablePlayerWithMarketData.forEach {
                        // Mutates the emitted objects in place and writes false on every
                        // non-matching entry, so a selection from earlier data is cleared.
                        it.first.isSelected = it.first.playerTeam.id == viewModel.teamId
                    }

                    return availablePlayerWithMarketData
                }

                var editedList : List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> = availablePlayerWithMarketData
                // Marking runs before moving. Both steps work on the same objects, so the selected
                // flags survive the reorder.
                teamId?.let {
                    editedList = markSelectedTeam(availablePlayerWithMarketData, this@BarterViewModel)
                    editedList = moveTeamToFront(editedList, this@BarterViewModel)
                }
                editedList
            }
            .subscribe(availablePlayers::postValue, this::belnoVioFail))
    }

    private fun loadLoanDuration() {
        // Failures here go to operationFailIgnored, unlike the two player loads, which report
        // through belnoVioFail.
        disposables.add(loanDurationUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            })
            .subscribe(loanDuration::postValue, this::operationFailIgnored))
    }

    private fun loadUnavailablePlayers() {
        disposables.add(unavailablePlayersUseCase.execute(playerId)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            })
            .subscribe(unavailablePlayers::postValue, this::belnoVioFail))
    }

    /**
     * Only stores the id. It takes effect on the next loadData, not on data already loaded.
     */
    fun setPlayerId(playerId: String?) {
        this.playerId = playerId
    }

}
