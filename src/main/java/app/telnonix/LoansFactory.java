package app.telnonix;

import com.zenvivex.laligafantasy.business.use_cases.EditALoanOfferUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;

import yo.c_2;
import yo.e_2;

public final class LoansFactory implements c_2<LoanOfferViewModelFactory> {

  /**
   * Passes the finance, loan configuration, rival player and edit use cases to the provider in
   * that order. The built factory then goes through e_2.e.
   */
  public static LoanOfferViewModelFactory provideLoansViewModel(
      EditLoanOfferViewModelFactoryProvider factoryProvider,
      GetMyTeamFinanceUseCase getMyTeamFinanceUseCase,
      GetLoansConfigurationsUseCase getLoansConfigurationsUseCase,
      GetAPlayerFromAGarnoBexWithMarketDataUseCase getAPlayerFromAGarnoBexUseCase,
      EditALoanOfferUseCase editALoanOfferUseCase) {
    return e_2.e(factoryProvider.createViewModelFactory(getMyTeamFinanceUseCase, getLoansConfigurationsUseCase, getAPlayerFromAGarnoBexUseCase, editALoanOfferUseCase));
  }
}
