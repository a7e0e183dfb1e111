/*
 * One static setter assigns a JalviVioAdapter to an ImporterStep4Fragment's rvAdapter field.
 */
package app.mitavio;

public final class ImporterStep4FragmentInjector
{
  public static void injectRvAdapter(ImporterStep4Fragment instance, JalviVioAdapter adapter)
  {
    instance.rvAdapter = adapter;
  }
}
