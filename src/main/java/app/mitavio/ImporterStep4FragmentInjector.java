package app.mitavio;

import xo.a_2;

public final class ImporterStep4FragmentInjector
  implements a_2<ImporterStep4Fragment>
{
  /**
   * Writes the field directly, so rvAdapter must stay visible here.
   */
  public static void injectRvAdapter(ImporterStep4Fragment instance, JalviVioAdapter adapter)
  {
    instance.rvAdapter = adapter;
  }
}
