/*
 * Builds LoanOfferViewModel for the lifecycle library's ViewModelProvider. It holds the four use
 * cases injected into it and passes them through unchanged, in the order the view model's
 * constructor expects them.
 */
package app.telnonix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.EditALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import javax.inject.Inject

class LoanOfferViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val loansConfigurationsUseCase: GetLoansConfigurationsUseCase,
    private val rivalPlayerUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val editLoanOfferUseCase: EditALoanOfferUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read, so each call returns a new LoanOfferViewModel cast unchecked to the
     * requested type, and the instances share the same injected use cases.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        LoanOfferViewModel(
            getMyTeamFinanceUseCase,
            loansConfigurationsUseCase,
            rivalPlayerUseCase,
            editLoanOfferUseCase
        ) as T
}
