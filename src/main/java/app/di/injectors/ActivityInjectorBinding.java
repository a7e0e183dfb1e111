package app.di.injectors;

import dagger.android.AndroidInjector;

import valnovel.BradeVikFragment;

/**
 * Adds no members; it only fixes AndroidInjector to BradeVikFragment.
 */
public interface ActivityInjectorBinding
        extends AndroidInjector<BradeVikFragment> {

}
