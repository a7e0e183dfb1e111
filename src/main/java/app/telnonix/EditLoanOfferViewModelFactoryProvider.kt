/*
 * Builds a LoanOfferViewModelFactory for the edit-loan-offer flow from four use cases and keeps no
 * state of its own, so each call returns a new factory.
 */
package app.telnonix

import com.zenvivex.laligafantasy.business.use_cases.EditALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase

class EditLoanOfferViewModelFactoryProvider {

    /**
     * Parameters are renamed on the way through: the player-with-market-data use case becomes
     * rivalPlayerUseCase and the configurations use case becomes loansConfigurationsUseCase.
     */
    fun createViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getLoansConfigurationsUseCase: GetLoansConfigurationsUseCase,
        getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
        editALoanOfferUseCase: EditALoanOfferUseCase
    ): LoanOfferViewModelFactory = LoanOfferViewModelFactory(
        getMyTeamFinanceUseCase = getMyTeamFinanceUseCase,
        loansConfigurationsUseCase = getLoansConfigurationsUseCase,
        rivalPlayerUseCase = getAPlayerFromAGarnoBexWithMarketDataUseCase,
        editLoanOfferUseCase = editALoanOfferUseCase
    )
}
