/*
 * A Dagger AndroidInjector with no members of its own, whose inherited inject method targets
 * FantasticGarnoBexScoreFragment instances.
 */
package app.garnobex.viewmodel;

import app.fantastic.garnobex.FantasticGarnoBexScoreFragment;

import dagger.android.AndroidInjector;

public interface FantasticGarnoBexScoreFixturesSubcomponentBuilder extends AndroidInjector<FantasticGarnoBexScoreFragment> {
}
