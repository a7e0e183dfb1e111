/*
 * AndroidInjector binding for app.market.viewmodel.MakeABuyOfferDialog; it declares no methods of
 * its own.
 */
package app.main.injection;

import app.market.viewmodel.MakeABuyOfferDialog;

import dagger.android.AndroidInjector;

public interface MakeABuyOfferDialogInjector extends AndroidInjector<MakeABuyOfferDialog> {
}
