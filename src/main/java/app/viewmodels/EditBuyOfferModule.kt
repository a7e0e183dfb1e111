/*
 * Builds the MarketViewModelFactory used by the edit-buy-offer dialog from six use cases. The four
 * finance, premium, admin and player-team use cases feed the PlayerBarterViewModel base. The
 * market player lookup and the offer edit use case serve EditBuyOfferViewModel's own loading and
 * submit steps.
 */
package app.viewmodels

import com.zenvivex.laligafantasy.business.use_cases.EditABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import viewmodels.MarketViewModelFactory

class EditBuyOfferModule {

    fun provideViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
        getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
        editABuyOfferUseCase: EditABuyOfferUseCase
    ): MarketViewModelFactory {
        // The arguments are passed on unchanged and in the same order as EditBuyOfferViewModel's
        // constructor parameters.
        return MarketViewModelFactory(
            getMyTeamFinanceUseCase,
            getPremiumFeatureStateUseCase,
            isLeagueAdminUserUseCase,
            getPlayerTeamByIdUseCase,
            getAPlayerFromMarketWithMarketDataUseCase,
            editABuyOfferUseCase
        )
    }
}
