package app.league.importer;

import app.jalvolia.JalvoLiaViewModelFactory;

public final class ConfigMembersInjectorA {
  /**
   * Writes the league importer factory into JalvoLiaFragment's viewModelFactory field.
   */
  public static void setConfigService(JalvoLiaFragment jalvoLiaFragment,
      JalvoLiaViewModelFactory jalvoLiaViewModelFactory) {
    jalvoLiaFragment.activityViewModelFactory = jalvoLiaViewModelFactory;
  }
}
