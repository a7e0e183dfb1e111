package app.main.injection;

import dagger.android.AndroidInjector;

import solnobex.SolnoBexFragment;

/**
 * AndroidInjector binding for SolnoBexFragment; it declares no methods of its own.
 */
public interface LeagueAnnouncementsFragmentSubcomponent extends AndroidInjector<SolnoBexFragment> {
}
