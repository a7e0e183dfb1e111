/*
 * Extends the shared report view model with a submission path. reportPlayer runs the use case on a
 * background scheduler, drives progress through postShowState, and sends the result to
 * successLiveData or the error to operationFail.
 */
package app.fantasy.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.report.ReportViewModel as BaseReportViewModel
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.ReportSuccess
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import javax.inject.Inject

class ReportViewModel @Inject constructor(reportUseCase: ReportUseCase) :
    BaseReportViewModel(reportUseCase) {

    val successLiveData: LiveData<ReportSuccess> get() = mutableSuccessLiveData
    private val mutableSuccessLiveData: MutableLiveData<ReportSuccess> = MutableLiveData<ReportSuccess>()


    fun reportPlayer(teamReported: String, message: String) {
        // Added to the inherited disposables for later disposal. With no observeOn, callbacks may
        // run off the main thread, hence postValue.
        disposables.add(reportUseCase.reportPlayer(teamReported, message)
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe({ mutableSuccessLiveData.postValue(it) }, { operationFail(it) }))
    }
}
