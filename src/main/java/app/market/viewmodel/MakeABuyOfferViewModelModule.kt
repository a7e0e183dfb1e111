/*
 * Builds the MarketViewModelFactory that MakeABuyOfferDialog injects to create its view model,
 * from the six use cases that MakeABuyOfferViewModel needs. Each use case is passed on under its
 * matching parameter name, and the class itself holds no state.
 */
package app.market.viewmodel

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeABuyOfferUseCase

/**
 * createViewModel returns a factory rather than a view model; the view model is created only when
 * the dialog calls ViewModelProvider.get in bindViews.
 */
class MakeABuyOfferViewModelModule {
    //region Function.
    fun createViewModel(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
        getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
        makeABuyOfferUseCase: MakeABuyOfferUseCase
    ): MarketViewModelFactory = MarketViewModelFactory(
        getMyTeamFinanceUseCase = getMyTeamFinanceUseCase,
        getPremiumFeatureStateUseCase = getPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase = isLeagueAdminUserUseCase,
        getPlayerTeamByIdUseCase = getPlayerTeamByIdUseCase,
        getAPlayerFromMarketWithMarketDataUseCase = getAPlayerFromMarketWithMarketDataUseCase,
        makeABuyOfferUseCase = makeABuyOfferUseCase
    )
    //endregion
}
