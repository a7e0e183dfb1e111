package norvara

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.DeeplinksUtils
import com.zenvivex.laligafantasy.business.use_cases.GetNorvaRaDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Supplies the four dependencies NorvaRaViewModel needs, because NewInstanceFactory alone can
 * only build classes with a no-argument constructor.
 */
class NorvaRaViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getNorvaRaDataUseCase: GetNorvaRaDataUseCase,
    private val deeplinksUtils: DeeplinksUtils,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked; every request gets a NorvaRaViewModel, so the cast holds
     * only for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NorvaRaViewModel(
            analyticsUseCase, userInteractionsUseCase, getNorvaRaDataUseCase, deeplinksUtils
        ) as T
    }
}
