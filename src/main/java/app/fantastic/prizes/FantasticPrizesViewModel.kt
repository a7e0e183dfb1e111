package app.fantastic.prizes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelUseCase
import javax.inject.Inject

class FantasticPrizesViewModel @Inject constructor(
    private val getFantasticFenveRelUseCase: GetFantasticFenveRelUseCase
) : BaseViewModel() {

    private val fenveRelLiveData = MutableLiveData<FantasticFenveRel?>()
    val fenveRel: LiveData<FantasticFenveRel?> get() = fenveRelLiveData

    /**
     * The use case runs on the io scheduler, and postValue hands the result to the main thread.
     * Failures go to operationFail; progress is shown through postShowState.
     */
    fun loadFenveRel(fenveRelId: Int) {
        disposables.add(getFantasticFenveRelUseCase.execute(fenveRelId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(fenveRelLiveData::postValue, ::operationFail))
    }
}
