/*
 * Builds ReportViewModel with the injected ReportUseCase whatever class is requested, so the
 * unchecked cast holds only for ReportViewModel.
 */
package app.fantasy.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.ReportUseCase
import javax.inject.Inject

class ReportViewModelFactory @Inject constructor(private val reportUseCase: ReportUseCase) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReportViewModel(reportUseCase) as T
    }

}
