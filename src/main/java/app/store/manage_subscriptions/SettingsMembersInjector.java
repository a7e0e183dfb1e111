/*
 * Injects two fields of a ManageSubscriptionsFragment, rvAdapter through setHelper and
 * viewModelFactory through setRepository. Both are plain assignments with no null checks, so the
 * calls can run in either order.
 */
package app.store.manage_subscriptions;

public final class SettingsMembersInjector {
  public static void setHelper(ManageSubscriptionsFragment manageSubscriptionsFragment,
      ManageSubscriptionsAdapter manageSubscriptionsAdapter) {
    manageSubscriptionsFragment.rvAdapter = manageSubscriptionsAdapter;
  }

  public static void setRepository(ManageSubscriptionsFragment manageSubscriptionsFragment,
      ManageSubscriptionsViewModelFactory manageSubscriptionsViewModelFactory) {
    manageSubscriptionsFragment.viewModelFactory = manageSubscriptionsViewModelFactory;
  }
}
