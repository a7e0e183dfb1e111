/*
 * Creates LoanOfferViewModel for ViewModelProvider. It holds the four injected use cases and
 * passes them, in constructor order, to each view model it creates.
 */
package app.belnovio.makealoanoffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeALoanOfferUseCase

import javax.inject.Inject

class LoanOfferViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val getLoansConfigurationsUseCase: GetLoansConfigurationsUseCase,
    private val makeALoanOfferUseCase: MakeALoanOfferUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. The result is always a LoanOfferViewModel cast to T, so this
     * factory serves only that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new instance, but every instance shares the same use case objects
        // held by this factory.
        return LoanOfferViewModel(
            getMyTeamFinanceUseCase,
            getAPlayerFromAGarnoBexWithMarketDataUseCase,
            getLoansConfigurationsUseCase,
            makeALoanOfferUseCase
        ) as T
    }
}
