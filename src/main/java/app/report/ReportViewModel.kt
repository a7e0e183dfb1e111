/*
 * Fetches a team for the given id through the report use case on a background scheduler and
 * publishes it to observers as read-only LiveData, sending any error to operationFail.
 */
package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import app.util.RxExtensions
import javax.inject.Inject

open class ReportViewModel
@Inject constructor(
        protected val reportUseCase: ReportUseCase) : BaseViewModel() {

    private val teamData = MutableLiveData<Team>()
    val team: LiveData<Team>
        get() = teamData

    fun loadManagerReport(teamId: String) {
        // postValue is used instead of setValue because the value may arrive on the background
        // thread chosen by subscribeOn. The subscription is added to disposables.
        disposables.add(
                reportUseCase.getManagerToReport(teamId)
                        .subscribeOn(SchedulerProvider.background())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(teamData::postValue, ::operationFail)
        )
    }
}
