/*
 * Builds an EditABidViewModelFactory directly from the three use cases it receives, without
 * injection.
 */
package app.quadelor

import com.zenvivex.laligafantasy.business.use_cases.EditABidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase

class ViewModelFactoryProvider {
    /**
     * Each call returns a new factory, and the arguments go to the factory unchanged.
     */
    fun provideViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
        editABidUseCase: EditABidUseCase
    ): EditABidViewModelFactory {
        return EditABidViewModelFactory(
            getMyTeamFinanceUseCase = getMyTeamFinanceUseCase,
            getAPlayerFromMarketWithMarketDataUseCase = getAPlayerFromMarketWithMarketDataUseCase,
            editABidUseCase = editABidUseCase
        )
    }
}
