/*
 * Holds the sponsor step's state. loadSponsors fetches the sponsors of a league definition into
 * sponsors. resetRequirements feeds the requirements flag that the fragment navigates on.
 */
package app.league.sponsor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsByLeagueDefinitionUseCase
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.util.RxExtensions

class SponsorViewModel @Inject constructor(
    private val useCase: GetFantasticSponsorsByLeagueDefinitionUseCase
) : BaseViewModel() {

    private val sponsorsLiveData: MutableLiveData<List<FantasticSponsor>> = MutableLiveData()
    val sponsors: LiveData<List<FantasticSponsor>> get() = sponsorsLiveData

    private val requirementsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val requirements: LiveData<Boolean> get() = requirementsLiveData

    /**
     * Subscribes on the io scheduler and toggles progress around the request through
     * postShowState. Results are posted with postValue because they arrive off the main thread,
     * and failures go to operationFail. The subscription joins disposables for disposal with the
     * view model, and each call starts a new request.
     */
    fun loadSponsors(leagueDefinitionId: Int) {
        useCase
            .execute(leagueDefinitionId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                { sponsorsLiveData.postValue(it) },
                { operationFail(it) }
            ).apply {
                disposables.add(this)
            }
    }

    // Requirements are never requested for the selected sponsor
    fun resetRequirements(sponsorId: Int?) {
        requirementsLiveData.postValue(false)
    }
}
