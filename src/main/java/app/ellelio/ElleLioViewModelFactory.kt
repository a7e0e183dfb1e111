/*
 * Holds the five use cases injected here and passes them to a new ElleLioViewModel whenever
 * ViewModelProvider asks the factory for an instance.
 */
package app.ellelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class ElleLioViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val appAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val elleLioUseCase: GetElleLioUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This always builds ElleLioViewModel whatever modelClass is asked for, so the cast only
        // holds for that class.
        @Suppress("UNCHECKED_CAST")
        return ElleLioViewModel(analyticsUseCase, userInteractionsUseCase, appAdvertisingDataUseCase, leagueTypesUseCase, elleLioUseCase) as T
    }
}
