/*
 * AndroidInjector binding for app.lineup.LineupFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.lineup.LineupFragment;

import dagger.android.AndroidInjector;

public interface LineupFragmentInjector extends AndroidInjector<LineupFragment> {
}
