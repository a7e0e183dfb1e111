package app.belnovio.makealoanoffer;

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;
import com.zenvivex.laligafantasy.business.use_cases.MakeALoanOfferUseCase;

public final class LoansPresenterFactory implements yo.c_2<LoanOfferViewModelFactory> {
  /**
   * The provider's create receives four use cases in parameter order, and the provider itself is
   * not kept. The result passes through yo.e_2.e before return.
   */
  public static LoanOfferViewModelFactory providePresenter(
      MakeALoanOfferViewModelFactoryProvider makeALoanOfferViewModelFactoryProvider,
      GetMyTeamFinanceUseCase getMyTeamFinanceUseCase,
      GetAPlayerFromAGarnoBexWithMarketDataUseCase getAPlayerFromAGarnoBexWithMarketDataUseCase,
      GetLoansConfigurationsUseCase getLoansConfigurationsUseCase,
      MakeALoanOfferUseCase makeALoanOfferUseCase) {
    return yo.e_2.e(makeALoanOfferViewModelFactoryProvider.create(getMyTeamFinanceUseCase, getAPlayerFromAGarnoBexWithMarketDataUseCase, getLoansConfigurationsUseCase, makeALoanOfferUseCase));
  }
}
