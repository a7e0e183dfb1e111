/*
 * AndroidInjector binding for MakeALoanOfferDialogFragment in app.belnovio.makealoanoffer; it
 * declares no methods of its own.
 */
package app.main.injection;

import app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment;

import dagger.android.AndroidInjector;

public interface MakeALoanOfferDialogFragmentInjector extends AndroidInjector<MakeALoanOfferDialogFragment> {
}
