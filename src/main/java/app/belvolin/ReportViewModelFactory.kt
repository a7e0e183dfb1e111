/*
 * Builds this package's ReportViewModel from the injected use case for any requested modelClass,
 * so the unchecked cast only holds for that class.
 */
package app.belvolin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import javax.inject.Inject

class ReportViewModelFactory @Inject constructor(
    private val reportUseCase: ReportUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReportViewModel(reportUseCase) as T
    }
}
