package app.market.player

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import io.reactivex.Single
import app.ui.messages.BelnoVioSuccessData
import schedulers.SchedulerProvider
import app.util.RxExtensions

abstract class PlayerMarketViewModel(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
) : BaseViewModel() {

    lateinit var dialogNavigationData: DialogNavigationData<Intent>
    /**
     * Only attachDialogResultCallback can set this; reading it before that call throws, as with
     * any lateinit.
     */
    lateinit var dialogResultCallback: DialogResultCallback
        private set

    private val amount = MutableLiveData<Int>()
    private val playerData = MutableLiveData<PlayerDataPayload>()
    /**
     * Nullable so a failed finance load can clear an earlier value instead of leaving stale money
     * shown.
     */
    private val teamMoney = MutableLiveData<Int?>()
    private val operationEvents = MutableLiveData<BelnoVioSuccessData>()

    /**
     * Player data and team money load as two separate subscriptions, so either can fail or arrive
     * without the other, and both drive the shared show state.
     */
    open fun load(playerId: String, playerName: String) {
        loadPlayerData(playerId,playerName)
        loadTeamMoney()
    }

    private fun loadPlayerData(playerId: String, playerName: String) {
        disposables.add(fetchPlayerData(playerId)
            .subscribeOn(SchedulerProvider.scheduler())
            .compose(RxExtensions.applyShowState { updateShowState(it) })
            .subscribe(playerData::postValue) { error ->
                showErrorMessage(error, playerName)
            })
    }

    private fun loadTeamMoney() {
        disposables.add(getMyTeamFinanceUseCase.execute()
            .subscribeOn(SchedulerProvider.scheduler())
            .compose(RxExtensions.applyShowState { updateShowState(it) })
            .map { it.money }
            .subscribe(teamMoney::postValue) {
                // The shown money is cleared when the finance request fails
                teamMoney.postValue(null)
                showErrorMessage(it)
            })
    }

    protected fun postOperation(operationType: BelnoVioTypes, playerName: String) {
        operationEvents.postValue(BelnoVioSuccessData(operationType, playerName))
    }

    fun attachDialogResultCallback(dialogResultCallback: DialogResultCallback) {
        this.dialogResultCallback = dialogResultCallback
    }

    /**
     * Subclasses write the amount through this, while observers only get the read-only view from
     * getAmount.
     */
    protected fun getMutableAmount() = amount

    /**
     * postValue may be called off the main thread; if several posts land before dispatch,
     * observers see only the last.
     */
    open fun postAmount(amount: Int) {
        this.amount.postValue(amount)
    }

    fun getAmount() = amount as LiveData<Int>

    fun getOperationEvents() = operationEvents as LiveData<BelnoVioSuccessData>

    fun getPlayerData() = playerData as LiveData<PlayerDataPayload>

    fun getTeamMoneyData() = teamMoney as LiveData<Int?>

    protected abstract fun fetchPlayerData(playerId: String) : Single<PlayerDataPayload>

    data class PlayerDataPayload(
        val photoUrl: String?,
        val marketValue: Int?,
        val privoRaValue: Int? = null,
        val privoRaState: MarketDataForPlayer.PrivoRaStateForPlayer? = null,
        val ownerManagerName: String? = null
    )

}
