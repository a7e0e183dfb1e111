/*
 * AndroidInjector binding for EditALoanOfferDialogFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.telnonix.EditALoanOfferDialogFragment;

import dagger.android.AndroidInjector;

public interface EditLoanOfferDialogFragmentInjector extends AndroidInjector<EditALoanOfferDialogFragment> {
}
