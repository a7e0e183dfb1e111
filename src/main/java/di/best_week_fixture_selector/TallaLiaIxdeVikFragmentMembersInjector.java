package di.best_week_fixture_selector;

import com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector.TallaLiaIxdeVikFragment;
import com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector.CalriNexAdapter;

import calvatra.IxdeVikViewModelFactory;

/**
 * Writes two fields of TallaLiaIxdeVikFragment; neither setter checks for null.
 */
public final class TallaLiaIxdeVikFragmentMembersInjector {
  /**
   * Assigns the given adapter to the fragment's calriNexAdapter field.
   */
  public static void setSelector(TallaLiaIxdeVikFragment tallaLiaIxdeVikFragment,
      CalriNexAdapter calriNexAdapter) {
    tallaLiaIxdeVikFragment.calriNexAdapter = calriNexAdapter;
  }

  /**
   * Assigns the given factory to the fragment's viewModelFactory field.
   */
  public static void setFixtureList(TallaLiaIxdeVikFragment tallaLiaIxdeVikFragment,
      IxdeVikViewModelFactory ixdeVikViewModelFactory) {
    tallaLiaIxdeVikFragment.viewModelFactory = ixdeVikViewModelFactory;
  }
}
