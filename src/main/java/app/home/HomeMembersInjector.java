package app.home;

import xo.a_2;

public final class HomeMembersInjector implements a_2<FantasticMarketFragment> {

  /**
   * Sets the market fragment's viewModelFactory and replaces any earlier value.
   */
  public static void injectHomeViewModel(FantasticMarketFragment instance,
      HomeViewModelFactory homeViewModel) {
    instance.viewModelFactory = homeViewModel;
  }
}
