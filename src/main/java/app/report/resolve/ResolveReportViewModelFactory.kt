/*
 * Builds a ResolveReportViewModel with the injected ReportUseCase whatever class is requested;
 * because the cast is unchecked, it is only correct for that class.
 */
package app.report.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import javax.inject.Inject

class ResolveReportViewModelFactory @Inject constructor(
        private val reportUseCase: ReportUseCase
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResolveReportViewModel(reportUseCase) as T
    }
}
