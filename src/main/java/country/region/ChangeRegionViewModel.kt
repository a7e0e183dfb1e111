/*
 * Runs the country-and-region update use case for the change-region dialog and publishes each
 * result through operationState.
 */
package country.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryAndRegionUseCase
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.util.RxExtensions

class ChangeRegionViewModel @Inject constructor(
    private val updateUserCountryAndRegionUseCase: UpdateUserCountryAndRegionUseCase): BaseViewModel() {

    private val mutableOperationState = MutableLiveData<OperationState>()
    val operationState: LiveData<OperationState>
        get() = mutableOperationState

    fun changeRegion(selectedCountryCode: String, newRegionId: Int) {
        // The update runs on the io scheduler with progress toggled through postShowState; results
        // use postValue because they arrive off the main thread, and failures go to operationFail.
        disposables.add(updateUserCountryAndRegionUseCase.execute(selectedCountryCode, newRegionId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(mutableOperationState::postValue, ::operationFail))
    }

}
