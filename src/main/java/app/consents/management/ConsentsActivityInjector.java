/*
 * Assigns injected dependencies straight into ConsentsManagementFragment's fields, one field per
 * static setter, with no null check.
 */
package app.consents.management;

public final class ConsentsActivityInjector {
  public static void setPresenter(ConsentsManagementFragment fragment,
      ConsentsAdapter presenter) {
    fragment.rvAdapter = presenter;
  }

  public static void setViewModel(ConsentsManagementFragment fragment,
      ConsentsViewModelFactory viewModel) {
    fragment.viewModelFactory = viewModel;
  }
}
