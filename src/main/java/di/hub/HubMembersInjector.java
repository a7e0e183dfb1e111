package di.hub;

import app.interactions2.InteractionsViewModelFactory;

public final class HubMembersInjector {
  /**
   * Writes the given factory into BaseGarnoBexFragment's activityViewModelFactory field.
   */
  public static void setNavigator(BaseGarnoBexFragment baseGarnoBexFragment,
      InteractionsViewModelFactory activityViewModelFactory) {
    baseGarnoBexFragment.activityViewModelFactory = activityViewModelFactory;
  }
}
