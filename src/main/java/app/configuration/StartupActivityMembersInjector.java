/*
 * Writes a FantasticParentViewModelFactory straight into a ConfigurationFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package app.configuration;

public final class StartupActivityMembersInjector {
  public static void setPresenter(ConfigurationFragment configurationFragment,
      FantasticParentViewModelFactory fragmentViewModelFactory) {
    configurationFragment.viewModelFactory = fragmentViewModelFactory;
  }
}
