/*
 * Stores the given HomeViewModelFactory in a FantasticMarketFragment's viewModelFactory field.
 */
package app.home;

public final class HomeMembersInjector {

  public static void injectHomeViewModel(FantasticMarketFragment instance,
      HomeViewModelFactory homeViewModel) {
    instance.viewModelFactory = homeViewModel;
  }
}
