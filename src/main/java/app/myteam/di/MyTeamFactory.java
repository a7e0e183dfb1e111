package app.myteam.di;

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase;

import dagger.internal.Preconditions;

public final class MyTeamFactory {

  /**
   * Passes league types first and my-team second to the module, then runs the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static MyTeamViewModelFactory provideMyTeam(ViewModelFactoryModule instance,
      LeagueTypesUseCase leagueTypesUseCase, GetMyTeamUseCase getMyTeamUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(leagueTypesUseCase, getMyTeamUseCase));
  }
}
