/*
 * Creates NewsViewModel with the injected GetNewsUseCase when the view model provider asks for
 * one.
 */
package app.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase
import javax.inject.Inject

/**
 * Factory for creating [NewsViewModel]s with dependencies.
 */
class NewsViewModelFactory @Inject constructor(
        private val getNewsUseCase: GetNewsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    
    /**
     * Ignores modelClass, and the unchecked cast is not verified, so callers must request
     * NewsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsViewModel(getNewsUseCase) as T
}
