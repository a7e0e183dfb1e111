/*
 * AndroidInjector binding for app.market3.OffersMadeFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.market3.OffersMadeFragment;

import dagger.android.AndroidInjector;

public interface OffersMadeFragmentInjector extends AndroidInjector<OffersMadeFragment> {
}
