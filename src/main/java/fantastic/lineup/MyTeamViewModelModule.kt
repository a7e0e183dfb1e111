/*
 * Tells Dagger how to build the factory for the lineup view model, taking the five use cases it
 * needs from the dependency graph.
 */
package fantastic.lineup

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase
import dagger.Module
import dagger.Provides

@Module
class MyTeamViewModelModule {
    /**
     * Unscoped, so every injection request builds a new factory; the use cases are passed
     * positionally, in the order the factory's constructor declares them.
     */
    @Provides
    fun provideViewModelFactory(
        getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        sellFantasticPlayerUseCase: SellFantasticPlayerUseCase,
        getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase
    ) = FantasticLineupViewModelFactory(
        getTorneRoDefinitionsUseCase,
        getCurrentWeekUseCase,
        getCurrentLeagueUseCase,
        sellFantasticPlayerUseCase,
        getMyFantasticLineupDataUseCase,
    )
}
