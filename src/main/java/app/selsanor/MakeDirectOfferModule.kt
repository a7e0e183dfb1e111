/*
 * Builds the RivalPlayerOfferViewModelFactory for the direct offer screen from six use cases,
 * passing each one straight through.
 */
package app.selsanor

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeDirectOfferUseCase

class MakeDirectOfferModule {

    /**
     * The player market-data use case is the first parameter here but is passed fifth, after the
     * four use cases that MakeDirectOfferViewModel forwards to PlayerBarterViewModel, which is the
     * same order that view model's constructor declares them in.
     */
    fun provideViewModelFactory(
        getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
        makeDirectOfferUseCase: MakeDirectOfferUseCase
    ) = RivalPlayerOfferViewModelFactory(
        getMyTeamFinanceUseCase,
        getPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase,
        getPlayerTeamByIdUseCase,
        getAPlayerFromAGarnoBexWithMarketDataUseCase,
        makeDirectOfferUseCase
    )
}
