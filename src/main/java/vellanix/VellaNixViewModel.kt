/*
 * Exposes the outcome of creating a duplicate league as LiveData for the dialog to observe.
 * createDuplicate runs the use case on the IO scheduler and passes its progress to postShowState.
 * A success goes to operationState, and a failure goes to operationFail.
 */
package vellanix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.VellaNixUseCase
import schedulers.SchedulerProvider
import app.util.RxExtensions
import javax.inject.Inject

class VellaNixViewModel @Inject constructor(
        private val vellaNixUseCase: VellaNixUseCase
) : BaseViewModel() {

    private val operationStateData = MutableLiveData<OperationState>()

    val operationState: LiveData<OperationState>
        get() = operationStateData

    /**
     * Each call starts a new subscription, so repeated calls run the use case again; the
     * Disposable is kept in disposables.
     */
    fun createDuplicate() {
        // Runs the use case, forwarding its show state, then posts the result or reports the failure
        disposables.add(vellaNixUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(operationStateData::postValue, ::operationFail))
    }
}
