package app.garlenia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.global_ranking.activity.RankingViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * FACTORIA QUE PROVEE DE LAS IMPLEMNTACIONES PARA INSTANCIAR EL VIEWMODEL
 * @param analyticsUseCase: CASO DE USO PARA EL ANALYTICS
 * @param userInteractionsUseCase: CASO DE USO PARA LAS INTERACCIONES DEL USUARIO
 */
class GarleNiaViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and a RankingViewModel is always returned. The unchecked cast fails at
     * the caller if another ViewModel type is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RankingViewModel(analyticsUseCase, userInteractionsUseCase) as T
}
