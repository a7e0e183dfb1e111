/*
 * AndroidInjector binding for EditABidDialogFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.quadelor.EditABidDialogFragment;

import dagger.android.AndroidInjector;

public interface EditABidDialogFragmentInjector extends AndroidInjector<EditABidDialogFragment> {
}
