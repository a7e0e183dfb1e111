/*
 * Submits a refund request through RequestRefundUseCase on the IO scheduler and toggles the
 * progress state while it runs. Success posts true to refundResult, and failures go to
 * operationFail.
 */
package app.store.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.use_cases.store.RequestRefundUseCase
import javax.inject.Inject
import schedulers.SchedulerProvider

class RequestRefundViewModel @Inject constructor(
    private val requestRefundUseCase: RequestRefundUseCase,
) : BaseViewModel() {

    private val mutableRefundResult = MutableLiveData<Boolean>()
    val refundResult: LiveData<Boolean> get() = mutableRefundResult

    /**
     * The subscription is added to the inherited disposables. postValue is used because the
     * success callback may run off the main thread after subscribeOn(io).
     */
    fun submitRefund(reasonId: Int, reasonText: String, purchaseId: Int) {
        disposables.add(
            requestRefundUseCase.execute(reasonId, reasonText, purchaseId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { mutableRefundResult.postValue(true) },
                    this::operationFail
                )
        )
    }
}
