/*
 * AndroidInjector binding for market.makebid.MakeABidDialogFragment; it declares no methods of its
 * own.
 */
package app.main.injection;

import dagger.android.AndroidInjector;

import market.makebid.MakeABidDialogFragment;

public interface MakeABidDialogFragmentInjector extends AndroidInjector<MakeABidDialogFragment> {
}
