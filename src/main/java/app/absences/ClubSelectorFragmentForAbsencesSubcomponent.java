/*
 * Declares a dagger.android AndroidInjector for ClubSelectorFragmentForAbsences and adds no
 * members of its own.
 */
package app.absences;

import com.zenvivex.laligafantasy.app.absences.ClubSelectorFragmentForAbsences;

import dagger.android.AndroidInjector;

public interface ClubSelectorFragmentForAbsencesSubcomponent extends AndroidInjector<ClubSelectorFragmentForAbsences> {
}
