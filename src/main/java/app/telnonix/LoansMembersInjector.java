/*
 * Stores the LoanOfferViewModelFactory in an EditALoanOfferDialogFragment's viewModelFactory
 * field.
 */
package app.telnonix;

public final class LoansMembersInjector {

  public static void injectLoansViewModel(EditALoanOfferDialogFragment instance,
      LoanOfferViewModelFactory loansViewModel) {
    instance.viewModelFactory = loansViewModel;
  }
}
