/*
 * Fills a ReportDialogFragment's two factory fields: injectHeader sets activityViewModelFactory
 * and injectFooter sets viewModelFactory, in either order.
 */
package app.fantasy.di;

import app.main.injection.MainActivityViewModelFactory;

public final class FantasyMembersInjector {

  public static void injectHeader(ReportDialogFragment instance,
      MainActivityViewModelFactory header) {
    instance.activityViewModelFactory = header;
  }

  public static void injectFooter(ReportDialogFragment instance, ReportViewModelFactory footer) {
    instance.viewModelFactory = footer;
  }
}
