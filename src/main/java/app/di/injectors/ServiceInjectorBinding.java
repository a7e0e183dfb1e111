/*
 * Adds no members; it only fixes AndroidInjector to LegalsFragment.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.consents.LegalsFragment;

public interface ServiceInjectorBinding
        extends AndroidInjector<LegalsFragment> {

}
