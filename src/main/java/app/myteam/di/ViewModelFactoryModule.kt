/*
 * Dagger module that builds MyTeamViewModelFactory from the two use cases resolved from the graph;
 * the fragment receives it through its @Inject viewModelFactory field.
 */
package app.myteam.di

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModule {

    @Provides
    fun provideViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase,
        getMyTeamUseCase: GetMyTeamUseCase
    ): MyTeamViewModelFactory {
        return MyTeamViewModelFactory(leagueTypesUseCase, getMyTeamUseCase)
    }
}
