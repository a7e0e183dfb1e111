/*
 * Writes dependencies straight into an AbsencesActivity's fields: injectListener sets rvAdapter
 * and injectPresenter sets viewModelFactory, with no checks on either value.
 */
package app.absences;

import com.zenvivex.laligafantasy.app.absences.AbsencesActivity;
import com.zenvivex.laligafantasy.app.absences.AbsencesAdapter;

public final class AbsencesActivityMembersInjector {

  public static void injectListener(AbsencesActivity instance, AbsencesAdapter listener) {
    instance.rvAdapter = listener;
  }

  public static void injectPresenter(AbsencesActivity instance,
      LineupViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
