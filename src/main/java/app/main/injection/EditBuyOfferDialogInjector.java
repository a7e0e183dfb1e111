/*
 * AndroidInjector binding for EditABuyOfferDialogFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.viewmodels.EditABuyOfferDialogFragment;

import dagger.android.AndroidInjector;

public interface EditBuyOfferDialogInjector extends AndroidInjector<EditABuyOfferDialogFragment> {
}
