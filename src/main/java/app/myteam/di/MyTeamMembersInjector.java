package app.myteam.di;

import xo.a_2;

public final class MyTeamMembersInjector implements a_2<TeamPresentationFragment> {

  /**
   * Overwrites the fragment's viewModelFactory field without a null check.
   */
  public static void injectMyTeam(TeamPresentationFragment instance,
      MyTeamViewModelFactory myTeam) {
    instance.viewModelFactory = myTeam;
  }
}
