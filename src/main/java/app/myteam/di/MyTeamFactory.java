package app.myteam.di;

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase;

import yo.c_2;
import yo.e_2;

public final class MyTeamFactory implements c_2<MyTeamViewModelFactory> {

  /**
   * Passes league types first and my-team second to the module, then runs the result through
   * e_2.e.
   */
  public static MyTeamViewModelFactory provideMyTeam(ViewModelFactoryModule instance,
      LeagueTypesUseCase leagueTypesUseCase, GetMyTeamUseCase getMyTeamUseCase) {
    return e_2.e(instance.provideViewModelFactory(leagueTypesUseCase, getMyTeamUseCase));
  }
}
