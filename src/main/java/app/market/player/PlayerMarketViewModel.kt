/*
 * Base view model for a player market screen. It loads the player's data from a Single supplied by
 * the subclass and the team's money from the finance use case, both on the io scheduler with the
 * progress state toggled. Results go to read-only LiveData for the screen to observe. Subclasses
 * implement fetchPlayerData and makeBelnoVio, and report a finished operation through
 * postOperation.
 */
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
import app.market.operation.BelnoVioInput

abstract class PlayerMarketViewModel(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
) : BaseViewModel() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogNavigationData: DialogNavigationData<Intent>
    /**
     * Assigned through attachDialogResultCallback, so that call must come before any read.
     */
    lateinit var dialogResultCallback: DialogResultCallback

    /**
     * Subclasses write the amount through this, while observers only get the read-only amount.
     */
    protected val mutableAmount = MutableLiveData<Int>()
    val amount: LiveData<Int> get() = mutableAmount
    private val playerDataValue = MutableLiveData<PlayerDataPayload>()
    val playerData: LiveData<PlayerDataPayload> get() = playerDataValue
    private val teamMoney = MutableLiveData<Int?>()
    val teamMoneyData: LiveData<Int?> get() = teamMoney
    private val operationEventsValue = MutableLiveData<BelnoVioSuccessData>()
    val operationEvents: LiveData<BelnoVioSuccessData> get() = operationEventsValue

    /**
     * Both requests start independently with no order between them, and each subscription is added
     * to disposables.
     */
    open fun load(playerId: String, playerName: String) {
        loadPlayerData(playerId,playerName)
        loadTeamMoney()
    }

    /**
     * A failure here goes to belnoVioFail with the player's name, unlike the finance request,
     * which uses postError.
     */
    private fun loadPlayerData(playerId: String, playerName: String) {
        disposables.add(fetchPlayerData(playerId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(playerDataValue::postValue) { error ->
                belnoVioFail(error, playerName)
            })
    }

    /**
     * Only the money field of the finance result is kept, so teamMoneyData holds an Int or null.
     */
    private fun loadTeamMoney() {
        disposables.add(getMyTeamFinanceUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .map { it.money }
            .subscribe(teamMoney::postValue) {
                // The shown money is cleared when the finance request fails
                teamMoney.postValue(null)
                postError(it)
            })
    }

    /**
     * postValue hands the value to the main thread, so if two operations post before it runs,
     * observers see only the last.
     */
    protected fun postOperation(operationType: BelnoVioTypes, playerName: String) {
        operationEventsValue.postValue(BelnoVioSuccessData(operationType, playerName))
    }

    fun attachDialogResultCallback(dialogResultCallback: DialogResultCallback) {
        this.dialogResultCallback = dialogResultCallback
    }

    open fun postAmount(amount: Int) {
        mutableAmount.postValue(amount)
    }

    abstract fun makeBelnoVio(input: BelnoVioInput)

    protected abstract fun fetchPlayerData(playerId: String) : Single<PlayerDataPayload>

    /**
     * The defaults let fetches that lack price, state or owner data leave those fields null.
     */
    data class PlayerDataPayload(
        val photoUrl: String?,
        val marketValue: Int?,
        val privoRaValue: Int? = null,
        val privoRaState: MarketDataForPlayer.PrivoRaStateForPlayer? = null,
        val ownerManagerName: String? = null
    )

}
