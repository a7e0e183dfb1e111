/*
 * Builds AddPlayerToMarketViewModel from four injected use cases, so that ViewModelProvider can
 * create a view model whose constructor takes arguments. The dialog fragment hands it to
 * ViewModelProvider in bindViews.
 */
package app.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.PutAPlayerOnSaleUseCase
import javax.inject.Inject

/**
 * Factory of  [AddPlayerToMarketViewModel]
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class AddPlayerToMarketViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val putAPlayerOnSaleUseCase: PutAPlayerOnSaleUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted: each call returns a new AddPlayerToMarketViewModel built from
     * the same four use cases, cast to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AddPlayerToMarketViewModel(
            getMyTeamFinanceUseCase,
            getAPlayerFromMyTeamWithMarketDataUseCase,
            isLeagueConfigurationActiveUseCase,
            putAPlayerOnSaleUseCase
        ) as T
    }
}
