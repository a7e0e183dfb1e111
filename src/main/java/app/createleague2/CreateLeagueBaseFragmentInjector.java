/*
 * Holds one static setter that stores a CreateLeagueViewModelFactory into a
 * CreateLeagueBaseFragment's activityViewModelFactory field.
 */
package app.createleague2;

import app.create_league.factory.CreateLeagueViewModelFactory;

public final class CreateLeagueBaseFragmentInjector
{
  public static void injectViewModelFactory(CreateLeagueBaseFragment instance, CreateLeagueViewModelFactory viewModelFactory)
  {
    instance.activityViewModelFactory = viewModelFactory;
  }
}
