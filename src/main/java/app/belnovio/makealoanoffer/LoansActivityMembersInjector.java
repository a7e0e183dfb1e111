/*
 * Assigns a LoanOfferViewModelFactory to a MakeALoanOfferDialogFragment's viewModelFactory field,
 * with no null check.
 */
package app.belnovio.makealoanoffer;

public final class LoansActivityMembersInjector {
  public static void setPresenter(MakeALoanOfferDialogFragment makeALoanOfferDialogFragment,
      LoanOfferViewModelFactory viewModelFactory) {
    makeALoanOfferDialogFragment.viewModelFactory = viewModelFactory;
  }
}
