/*
 * AndroidInjector binding for app.fantastic.lineup2.FantasticLineupFragment; it declares no
 * methods itself.
 */
package app.main.injection;

import app.fantastic.lineup2.FantasticLineupFragment;

import dagger.android.AndroidInjector;

public interface FantasticLineupFragmentInjector extends AndroidInjector<FantasticLineupFragment> {
}
