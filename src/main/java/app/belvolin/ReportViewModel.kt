/*
 * Reports a player through the use case's judgeReportPlayer with the SUPPORT operation type,
 * running on a background scheduler with the progress state toggled around the call. It posts the
 * resulting Report to reportsData and sends any error to operationFail. The use case, disposables
 * and the state and error helpers all come from the inherited app.report.ReportViewModel.
 */
package app.belvolin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import javax.inject.Inject

class ReportViewModel @Inject constructor(
    reportUseCase: ReportUseCase
) : app.report.ReportViewModel(reportUseCase) {

    /**
     * Holds only the latest Report; each successful judgeReport call replaces it.
     */
    private val _reportsData = MutableLiveData<com.zenvivex.laligafantasy.business.model.entities.Report>()

    val reportsData: LiveData<com.zenvivex.laligafantasy.business.model.entities.Report>
        get() = _reportsData

    fun judgeReport(teamId: String, message: String) {
        disposables.add(reportUseCase.judgeReportPlayer(teamId, message, SideOperationTypes.SUPPORT)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(
                { _reportsData.postValue(it) },
                { operationFail(it) }))
    }
}
