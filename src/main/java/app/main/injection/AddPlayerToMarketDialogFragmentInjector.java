/*
 * AndroidInjector binding for AddPlayerToMarketDialogFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.team.AddPlayerToMarketDialogFragment;

import dagger.android.AndroidInjector;

public interface AddPlayerToMarketDialogFragmentInjector extends AndroidInjector<AddPlayerToMarketDialogFragment> {
}
