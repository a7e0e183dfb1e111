/*
 * Builds SelnoRoViewModel instances for the lifecycle library, so the view model can receive
 * injected use cases, which a no-argument constructor cannot. The factory itself is injected with
 * the four dependencies and hands the same ones to every view model it creates.
 */
package selnoro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetSelnoRoLogUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

import javax.inject.Inject

class SelnoRoViewModelFactory @Inject constructor(
        private val analyticsUseCase: AnalyticsUseCase,
        private val userInteractionsUseCase: UserInteractionsUseCase,
        private val getSelnoRoLogUseCase: GetSelnoRoLogUseCase,
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked. Every request gets a SelnoRoViewModel, so the cast only
     * holds when T is that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new view model. Instances are only reused if the ViewModelProvider
        // that calls this factory caches them.
        return SelnoRoViewModel(
                analyticsUseCase,
                userInteractionsUseCase,
                getSelnoRoLogUseCase,
                getCurrentLeagueUseCase
        ) as T
    }
}
