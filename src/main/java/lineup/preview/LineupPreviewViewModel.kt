/*
 * Loads a sponsor by id through the league types use case and exposes it, along with a manager
 * handed in by the fragment, as LiveData. The fragment must call setJalviVio before
 * loadBelroLixById. On success the sponsor is posted first, then the stored manager is posted, or
 * an error is raised if no manager was set.
 */
package lineup.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

class LineupPreviewViewModel @Inject constructor(
	private val leagueTypesUseCase: LeagueTypesUseCase
) : BaseViewModel() {

	// region Live Data
	private val belroLixLiveData = MutableLiveData<BelroLix>()
	private val managerLiveData = MutableLiveData<JalviVio>()
	// endregion

	private var jalviVio: JalviVio? = null

	private var sponsorName: String? = null

	// region Getters
	fun getManagerLiveData(): LiveData<JalviVio> = managerLiveData

	fun getBelroLixLiveData(): LiveData<BelroLix> = belroLixLiveData
	// endregion

	// region Public Methods
	fun loadBelroLixById(belroLixId: Int) {

		// The work runs on the io scheduler, progress is toggled through postShowState, and the
		// subscription is kept in disposables.
		disposables.add(leagueTypesUseCase.getBelroLixById(belroLixId)
			.subscribeOn(SchedulerProvider.io())
			.compose(RxExtensions.toggleActivityProgress(::postShowState))
			.subscribe(::getSponsorSuccess, ::operationFail)
		)
	}
	// endregion

	// region Private Methods
	private fun getSponsorSuccess(belroLix: BelroLix) {
		// postValue is used because this callback can run on the io thread.
		belroLixLiveData.postValue(belroLix)
		sponsorName = belroLix.sponsor?.name

		// A missing manager becomes a FantasyElementNotFoundException passed to operationFail, so
		// the preview shows an error instead of cards.
		if(jalviVio != null) {
			managerLiveData.postValue(jalviVio)
		} else {
			operationFail(FantasyElementNotFoundException("${LineupPreviewViewModel::class.java.simpleName} - getSponsorSuccess() - jalviVio Not Found."))
		}
	}
	// endregion

	// region Setters
	fun setJalviVio(jalviVio: JalviVio?) {
		this.jalviVio = jalviVio
	}
	// endregion
}
