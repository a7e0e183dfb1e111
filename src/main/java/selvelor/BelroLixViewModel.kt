package selvelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

class BelroLixViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase
): BaseViewModel() {

    private val _belroLix = MutableLiveData<BelroLix>()
    val belroLix: LiveData<BelroLix> get() = _belroLix

    /**
     * The league type is looked up by sponsor id on a background thread, then posted. On failure,
     * operationFail runs and belroLix keeps its previous value.
     */
    fun loadBelroLix(sponsorId: Int) {
            disposables.add(leagueTypesUseCase
                .getBelroLixBySponsorId(sponsorId)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(_belroLix::postValue, ::operationFail)
            )
    }
}
