/*
 * Loads the latest BradeVik data from the use case and exposes it, with an operation state, as
 * read-only LiveData for a view to observe. A view calls loadBradeVik; the use case runs on an io
 * thread, progress is reported through postShowState and failures through operationFail, and the
 * subscription is added to disposables.
 */
package app.bradevik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import io.reactivex.schedulers.Schedulers
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase
import javax.inject.Inject

class BroadcasterBradeVikViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getBroadcasterLatestBradeVikUseCase: GetBroadcasterLatestBradeVikUseCase,
) : AnalyticsTracker(
    analyticsUseCase,
    userInteractionsUseCase
) {

    /**
     * Holders stay private and the getters return them typed as LiveData, so only this class can
     * write them.
     */
    private val bradeVik = MutableLiveData<BradeVikData>()
    private val operationState = MutableLiveData<OperationState>()

    fun getOperationState(): LiveData<OperationState> = operationState

    fun getBradeVik(): LiveData<BradeVikData> = bradeVik

    /**
     * Each call starts a separate request. A failure goes to operationFail and leaves
     * bradeVik at its previous value.
     */
    fun loadBradeVik() {
        val tokenObs = getBroadcasterLatestBradeVikUseCase.execute()
            .subscribeOn(Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
        // Uses postValue, not setValue, because subscribeOn(Schedulers.io()) can run this callback
        // off the main thread.
        val disposable = tokenObs.subscribe(
            { bradeVik.postValue(it) },
            { operationFail(it) }
        )
        disposables.add(disposable)
    }
}
