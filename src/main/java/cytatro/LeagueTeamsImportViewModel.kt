/*
 * Holds the points and money a user enters for one manager's team in a league and sends them to
 * the use case as an update. setManager must run before importLeagueTeams, because that call reads
 * both ids with the non-null assertion. Each money or points change re-posts whether import is
 * allowed. The update's result reaches the screen through operationState, and an error goes to
 * operationFail.
 */
package cytatro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase
import javax.inject.Inject

class LeagueTeamsImportViewModel @Inject constructor(
        private val jalvoLiaTeamUseCase: JalvoLiaTeamsUseCase,
): BaseViewModel() {

    companion object {
        /**
         * Inclusive upper bound: 200000000 allows import, 200000001 does not.
         */
        private const val MAX_MONEY_LIMIT = 200000000
    }

    private var teamId: Int? = null
    private var managerId: Int? = null
    /**
     * Stays zero until updateMoney runs, so an unset amount counts as within the limit.
     */
    private var money = 0
    private var points = 0

    private val _canImport = MutableLiveData<Boolean>()
    val canImport: LiveData<Boolean> get() = _canImport

    private val _operationState = MutableLiveData<OperationState>()
    val operationState: LiveData<OperationState> get() = _operationState

    fun importLeagueTeams(leagueId: Int){
        disposables.add(
            jalvoLiaTeamUseCase.updateTeamPointsAndMoney(
                leagueId = leagueId,
                managerId = this.managerId!!,
                teamId = this.teamId!!,
                points = points,
                money = money,
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe({
                    // Reports the state the use case emits, while any error goes to operationFail
                    // instead.
                    _operationState.postValue(it)
                }, {
                    operationFail(it)
                })
        )
    }

    fun setManager(manager: JalviVio){
        managerId = manager.managerId
        teamId = manager.teamId
    }

    fun updateMoney(money: Int){
        this.money = money
        _canImport.postValue(money <= MAX_MONEY_LIMIT)
    }

    fun updatePoints(points: Int){
        this.points = points
        // The import stays allowed only while the money is within the limit
        _canImport.postValue(money <= MAX_MONEY_LIMIT)
    }
}
