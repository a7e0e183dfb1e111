package app.telnonix;

import com.zenvivex.laligafantasy.business.use_cases.EditALoanOfferUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;

import dagger.internal.Preconditions;

public final class LoansFactory {

  /**
   * Passes the finance, loan configuration, rival player and edit use cases to the provider in
   * that order. The built factory then goes through Preconditions.checkNotNullFromProvides.
   */
  public static LoanOfferViewModelFactory provideLoansViewModel(
      EditLoanOfferViewModelFactoryProvider factoryProvider,
      GetMyTeamFinanceUseCase getMyTeamFinanceUseCase,
      GetLoansConfigurationsUseCase getLoansConfigurationsUseCase,
      GetAPlayerFromAGarnoBexWithMarketDataUseCase getAPlayerFromAGarnoBexUseCase,
      EditALoanOfferUseCase editALoanOfferUseCase) {
    return Preconditions.checkNotNullFromProvides(factoryProvider.createViewModelFactory(getMyTeamFinanceUseCase, getLoansConfigurationsUseCase, getAPlayerFromAGarnoBexUseCase, editALoanOfferUseCase));
  }
}
