/*
 * Loads the latest document through the use case on the IO scheduler and exposes it as read-only
 * LiveData. Progress goes to postShowState and failures go to operationFail.
 */
package valnovel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase
import javax.inject.Inject

class BradeVikViewModel @Inject constructor(
    private val useCase: GetBroadcasterLatestBradeVikUseCase,
) : BaseViewModel() {
    private val bradeVikData = MutableLiveData<BradeVikData>()
    val bradeVik: LiveData<BradeVikData> get() = bradeVikData
    fun loadBradeVik() {
        disposables.add(
            useCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(bradeVikData::postValue, ::operationFail)
        )
    }
}
