package app.belnovio.makealoanoffer;

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;
import com.zenvivex.laligafantasy.business.use_cases.MakeALoanOfferUseCase;

public final class LoansPresenterFactory {
  /**
   * The provider's create receives four use cases in parameter order, and the provider itself is
   * not kept. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides before return.
   */
  public static LoanOfferViewModelFactory providePresenter(
      MakeALoanOfferViewModelFactoryProvider makeALoanOfferViewModelFactoryProvider,
      GetMyTeamFinanceUseCase getMyTeamFinanceUseCase,
      GetAPlayerFromAGarnoBexWithMarketDataUseCase getAPlayerFromAGarnoBexWithMarketDataUseCase,
      GetLoansConfigurationsUseCase getLoansConfigurationsUseCase,
      MakeALoanOfferUseCase makeALoanOfferUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(makeALoanOfferViewModelFactoryProvider.create(getMyTeamFinanceUseCase, getAPlayerFromAGarnoBexWithMarketDataUseCase, getLoansConfigurationsUseCase, makeALoanOfferUseCase));
  }
}
