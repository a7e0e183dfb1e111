/*
 * Tracks the alias being typed to decide whether it can be submitted, and sends an alias update on
 * a background thread, reporting the result. Text changes go through onNameChanged into
 * enablingState. submitAlias sends its argument to the use case on the io scheduler. It posts the
 * result to operationState or passes the error to operationFail.
 */
package alias

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import io.reactivex.schedulers.Schedulers
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase
import javax.inject.Inject

class AliasViewModel @Inject constructor(
    private val updateUserAliasUseCase: UpdateUserAliasUseCase
) : BaseViewModel() {
    /**
     * Holds the last trimmed input; it stays null until the first text change, and null counts as
     * disabled.
     */
    private var alias: String? = null
    private val enablingStateData: MutableLiveData<EnablingState> = MutableLiveData()
    private val operationStateData: MutableLiveData<OperationState> = MutableLiveData()

    val enablingState: LiveData<EnablingState>
        get() = enablingStateData
    val operationState: LiveData<OperationState>
        get() = operationStateData

    private fun updateEnablingState() {
        // Input that is blank after trimming, such as "  ", gives DISABLED; "ab" gives ENABLED.
        val state = if (alias.isNullOrBlank()) EnablingState.DISABLED else EnablingState.ENABLED
        enablingStateData.postValue(state)
    }

    fun onNameChanged(nameText: CharSequence) {
        // The predicate it <= ' ' strips spaces and control characters from both ends, so " Bob\n"
        // becomes "Bob".
        alias = nameText.toString().trim { it <= ' ' }
        updateEnablingState()
    }

    fun submitAlias(alias: String) {
        // The subscription lives in disposables, so it ends with the view model; progress is shown
        // through postShowState while the call runs.
        disposables.add(
            updateUserAliasUseCase.execute(alias)
                .subscribeOn(Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {
                        operationStateData.postValue(it)
                    },
                    {
                        operationFail(it)
                    }
                )
        )
    }
}
