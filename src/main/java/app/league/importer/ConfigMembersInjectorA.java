package app.league.importer;

import app.jalvolia.JalvoLiaViewModelFactory;

public final class ConfigMembersInjectorA implements xo.a_2<JalvoLiaFragment> {
  /**
   * Writes the league importer factory into JalvoLiaFragment's viewModelFactory field.
   */
  public static void setConfigService(JalvoLiaFragment jalvoLiaFragment,
      JalvoLiaViewModelFactory jalvoLiaViewModelFactory) {
    jalvoLiaFragment.viewModelFactory = jalvoLiaViewModelFactory;
  }
}
