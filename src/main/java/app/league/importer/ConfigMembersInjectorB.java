package app.league.importer;

import app.jalvolia.JalvoLiaViewModelFactory;

public final class ConfigMembersInjectorB {
  /**
   * Sets the same factory type used for JalvoLiaFragment, here on the secondary fragment.
   */
  public static void setConfigService(
      JalvoLiaSecondaryFragment jalvoLiaSecondaryFragment,
      JalvoLiaViewModelFactory jalvoLiaViewModelFactory) {
    jalvoLiaSecondaryFragment.activityViewModelFactory = jalvoLiaViewModelFactory;
  }
}
