/*
 * Builds BestProfitableViewModel for ViewModelProvider from five injected use cases, called only
 * when the owner holds no instance yet.
 */
package app.lineup.bestprofitable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetBestProfitableUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class BestProfitableViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getBestProfitableUseCase: GetBestProfitableUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast is unchecked, so only requests for
     * BestProfitableViewModel are valid; each call builds a new instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are reordered for the ViewModel constructor: the advertising use case moves to
        // third place and the best-profitable one to last.
        return BestProfitableViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getAppAdvertisingDataUseCase,
            leagueTypesUseCase,
            getBestProfitableUseCase
        ) as T
    }
}
