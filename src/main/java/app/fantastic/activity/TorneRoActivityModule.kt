/*
 * Dagger module that builds the activity screen's list adapter and its view model factory. Neither
 * provider is scoped, so each injection gets a new adapter and a new factory. The factory receives
 * four use cases from the graph and passes them on in the order its constructor takes them.
 */
package app.fantastic.activity

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoActivityLogUseCase

import dagger.Module
import dagger.Provides

@Module
class TorneRoActivityModule {
    @Provides
    fun provideAdapter(): TorneRoActivityAdapter {
        return TorneRoActivityAdapter()
    }

    @Provides
    fun provideViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getTorneRoActivityLogUseCase: GetTorneRoActivityLogUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase
    ): TorneRoViewModelFactory {
        return TorneRoViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getTorneRoActivityLogUseCase,
            getCurrentLeagueUseCase
        )
    }
}
