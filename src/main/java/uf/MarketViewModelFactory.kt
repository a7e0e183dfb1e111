/*
 * Wraps creation of a HomeViewModelFactory. The caller supplies nine market, advertising, premium,
 * league-admin and store use cases, and they are forwarded in the same order as positional
 * constructor arguments.
 */
package uf

import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketWithoutMineWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import app.home.viewmodel.HomeViewModelFactory

/**
 * The class has no constructor parameters and no fields. Instances are therefore interchangeable,
 * and calls to provideViewModel share no state.
 */
class MarketViewModelFactory{
    /**
     * Despite its name, this returns a new HomeViewModelFactory on every call, not a view model.
     * If the HomeViewModelFactory constructor gains, drops or reorders parameters, this argument
     * list must change with it.
     */
    fun provideViewModel(
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getPlayersOnMarketWithoutMineWithMarketDataUseCase: GetPlayersOnMarketWithoutMineWithMarketDataUseCase,
        cancelBidUseCase: CancelBidUseCase,
        cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase
    ) = HomeViewModelFactory(
        getAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase,
        getPlayersOnMarketWithoutMineWithMarketDataUseCase,
        cancelBidUseCase,
        cancelABuyOfferUseCase,
        cancelALoanOfferUseCase,
        getPremiumFeatureStateUseCase,
        isLeagueAdminUserUseCase,
        getUserPurchasedConsumablesUseCase
    )
}
