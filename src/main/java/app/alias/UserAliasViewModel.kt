/*
 * Holds the alias the user types and exposes two observable states: whether saving is enabled, and
 * the outcome of a save. setAliasText normalises the text and recomputes the enabling state;
 * saveAlias then sends the stored alias to the use case on a background thread. The subscription
 * goes into the base class's disposables.
 */
package app.alias

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase
import javax.inject.Inject

class UserAliasViewModel @Inject constructor(
    private val updateUserAliasUseCase: UpdateUserAliasUseCase
) : BaseViewModel() {

    private val enablingState = MutableLiveData<EnablingState>()
    private val operationState = MutableLiveData<OperationState>()
    private var alias: String? = null

    /**
     * Null or blank maps to DISABLED, because let yields null and the elvis falls through; for
     * example "  " trims to "" and disables saving.
     */
    private fun updateEnablingState() = enablingState.postValue(
        alias?.isNotBlank()?.let { if (it) EnablingState.ENABLED else null } ?: EnablingState.DISABLED
    )

    fun getEnablingState(): LiveData<EnablingState> = enablingState

    fun getOperationState(): LiveData<OperationState> = operationState

    fun setAliasText(nameText: CharSequence) {
        // Strips leading and trailing spaces and control characters, so " Ana\n" is stored as
        // "Ana".
        alias = nameText.toString().trim { it <= ' ' }
        updateEnablingState()
    }

    /**
     * setAliasText must run first, or alias!! throws. Values are posted because the work runs on
     * the io scheduler.
     */
    fun saveAlias() {
        disposables.add(
            updateUserAliasUseCase.execute(alias!!)
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    operationState::postValue,
                    this::operationFail
                )
        )
    }
}
