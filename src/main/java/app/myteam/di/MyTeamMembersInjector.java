/*
 * Stores the MyTeamViewModelFactory in a TeamPresentationFragment's viewModelFactory field.
 */
package app.myteam.di;

public final class MyTeamMembersInjector {

  public static void injectMyTeam(TeamPresentationFragment instance,
      MyTeamViewModelFactory myTeam) {
    instance.viewModelFactory = myTeam;
  }
}
