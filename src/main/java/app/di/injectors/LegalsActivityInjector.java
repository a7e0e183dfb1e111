/*
 * Static setters store a LegalsNavigator and a LegalsViewModelFactory into a LegalsActivity's
 * navigator and viewModelFactory fields by direct assignment, with no null check.
 */
package app.di.injectors;

import com.zenvivex.laligafantasy.app.legals.LegalsActivity;
import com.zenvivex.laligafantasy.app.legals.LegalsNavigator;

public final class LegalsActivityInjector
{
  public static void injectLegalsSettings(LegalsActivity instance, LegalsNavigator legalSettings)
  {
    instance.navigator = legalSettings;
  }
  
  public static void injectLegalsViewModel(LegalsActivity instance, LegalsViewModelFactory legalsViewModelFactory)
  {
    instance.viewModelFactory = legalsViewModelFactory;
  }
}
