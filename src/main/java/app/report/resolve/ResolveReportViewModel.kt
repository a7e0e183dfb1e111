/*
 * Holds the result of judging a report. judgeReport runs the use case on the io scheduler, toggles
 * the progress state while the call is in flight, and on success stores the chosen side before
 * posting the returned Report. Failures go to the inherited operationFail, and each subscription
 * is added to the inherited disposables.
 */
package app.report.resolve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.report.ReportViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import schedulers.SchedulerProvider
import javax.inject.Inject

class ResolveReportViewModel @Inject constructor(
        reportUseCase: ReportUseCase
) : ReportViewModel(reportUseCase) {

    private val reportLiveData = MutableLiveData<Report>()
    /**
     * Stays null until the first successful judgment.
     */
    private var sideOperation: SideOperationTypes? = null

    fun getReport(): LiveData<Report> {
        return reportLiveData
    }

    fun getSide(): SideOperationTypes? {
        return sideOperation
    }

    fun judgeReport(teamId: String, side: SideOperationTypes) {
        disposables.add(reportUseCase.judgeReportPlayer(teamId, side)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({
                    // Set before postValue, so an observer reading getSide gets this call's side.
                    sideOperation = side
                    reportLiveData.postValue(it)
                }, this::operationFail)
        )
    }
}
