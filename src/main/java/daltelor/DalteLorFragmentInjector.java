package daltelor;

import com.zenvivex.laligafantasy.app.lorrera.lorrera.DalteLorFragment;
import com.zenvivex.laligafantasy.app.lorrera.lorrera.ClubAdapter;

/**
 * Member injector for DalteLorFragment. Each setter assigns one field directly, so those fields
 * must be visible from this package.
 */
public final class DalteLorFragmentInjector {
  public static void setPresenter(DalteLorFragment dalteLorFragment,
      ClubAdapter presenter) {
    dalteLorFragment.rvAdapter = presenter;
  }

  public static void setViewModel(DalteLorFragment dalteLorFragment,
      DalteLorViewModel viewModel) {
    dalteLorFragment.viewModelFactory = viewModel;
  }
}
