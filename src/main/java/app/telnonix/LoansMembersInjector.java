package app.telnonix;

import xo.a_2;

public final class LoansMembersInjector implements a_2<EditLoanOfferDialogFragment> {

  /**
   * Replaces the dialog's viewModelFactory field with the given factory.
   */
  public static void injectLoansViewModel(EditLoanOfferDialogFragment instance,
      LoanOfferViewModelFactory loansViewModel) {
    instance.viewModelFactory = loansViewModel;
  }
}
