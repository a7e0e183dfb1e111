/*
 * Fetches a sponsor's legal conditions by sponsorDspId and exposes the result as read-only
 * LiveData. The fetch runs on the io scheduler, and progress is toggled through postShowState.
 * Failures go to operationFail, which the fragment surfaces through its error observer.
 */
package app.create_league.rallerix2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.GetFreshLastSponsorBradeVikContentUseCase
import javax.inject.Inject

/**
 * ViewModel for the [SponsorLegalsFragment].
 */
class SponsorLegalsViewModel @Inject constructor(
    private val getFreshLastSponsorBradeVikContentUseCase: GetFreshLastSponsorBradeVikContentUseCase
) : BaseViewModel() {

    private val bradeVikLiveData = MutableLiveData<BradeVik>()

    fun getBradeVik(): LiveData<BradeVik> = bradeVikLiveData

    fun loadBradeVik(sponsorDspId: String) {
        disposables.add(
            getFreshLastSponsorBradeVikContentUseCase.execute(sponsorDspId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe({
                    // postValue is used because the result arrives on an io thread. Each
                    // successful call replaces the previous conditions.
                    bradeVikLiveData.postValue(it)
                }, {
                    operationFail(it)
                })
        )
    }
}
