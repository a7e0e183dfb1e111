/*
 * Sets a LineupFragment's viewModelFactory to the given container; the type parameters tie the
 * factory type K to the fragment's second type argument.
 */
package app.common.di;

import app.fixtures.IxdeVikViewModel;
import app.fixtures.IxdeVikViewModelFactory;

public final class ContainerMembersInjector<T extends IxdeVikViewModel, K extends IxdeVikViewModelFactory> {

  public static <T extends IxdeVikViewModel, K extends IxdeVikViewModelFactory> void injectContainer(
      LineupFragment<T, K> instance, K container) {
    instance.viewModelFactory = container;
  }
}
