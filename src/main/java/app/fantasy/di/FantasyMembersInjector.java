package app.fantasy.di;

import app.main.injection.MainActivityViewModelFactory;

import xo.a_2;

/**
 * The dialog holds two separate factory fields. header and footer write different ones, so they
 * cannot be swapped.
 */
public final class FantasyMembersInjector implements a_2<ReportDialogFragment> {

  public static void injectHeader(ReportDialogFragment instance,
      MainActivityViewModelFactory header) {
    instance.activityViewModelFactory = header;
  }

  public static void injectFooter(ReportDialogFragment instance, ReportViewModelFactory footer) {
    instance.viewModelFactory = footer;
  }
}
