/*
 * Builds a `LoanOfferViewModelFactory` from four use cases passed in by the caller. No state is
 * kept between calls, so each call returns a new factory. The four use cases cover team finances,
 * a player's market data, loan configurations and making a loan offer.
 */
package app.belnovio.makealoanoffer

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeALoanOfferUseCase

class MakeALoanOfferViewModelFactoryProvider {

    fun create(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
        getLoansConfigurationsUseCase: GetLoansConfigurationsUseCase,
        makeALoanOfferUseCase: MakeALoanOfferUseCase
    ): LoanOfferViewModelFactory {
        return LoanOfferViewModelFactory(
            getMyTeamFinanceUseCase,
            getAPlayerFromAGarnoBexWithMarketDataUseCase,
            getLoansConfigurationsUseCase,
            makeALoanOfferUseCase
        )
    }

}
