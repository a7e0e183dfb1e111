/*
 * Builds an AddPlayerToMarketViewModelFactory from use cases that the caller supplies. It holds no
 * state of its own.
 */
package app.team

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.PutAPlayerOnSaleUseCase

/**
 * Provides [AddPlayerToMarketViewModelFactory]
 */
class AddPlayerToMarketViewModelFactoryProvider {

    /**
     * Each call returns a new factory that keeps the four use cases it is given and passes them,
     * in the same order, to every view model it creates.
     */
    fun provide(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        putAPlayerOnSaleUseCase: PutAPlayerOnSaleUseCase
    ): AddPlayerToMarketViewModelFactory =
        AddPlayerToMarketViewModelFactory(
            getMyTeamFinanceUseCase,
            getAPlayerFromMyTeamWithMarketDataUseCase,
            isLeagueConfigurationActiveUseCase,
            putAPlayerOnSaleUseCase
        )
}
