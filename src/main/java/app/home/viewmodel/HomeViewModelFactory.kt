/*
 * Supplies the market screen's view model: the injected use cases are held as fields and passed,
 * in constructor order, to a new MarketViewModel each time the view model provider asks this
 * factory to create one.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketWithoutMineWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject

/**
 * Receives all nine use cases through constructor injection, so the dependency graph builds the
 * factory rather than the view model. The fields exist only to be forwarded in create.
 */
class HomeViewModelFactory @Inject constructor(
	private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
	private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
	private val getPlayersOnMarketWithoutMineWithMarketDataUseCase: GetPlayersOnMarketWithoutMineWithMarketDataUseCase,
	private val cancelBidUseCase: CancelBidUseCase,
	private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
	private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
	private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
	private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
	private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
) : ViewModelProvider.NewInstanceFactory() {
	/**
	 * Builds a MarketViewModel whatever modelClass is requested. The unchecked cast to T is
	 * suppressed because the generic return type cannot be checked against a concrete class.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T =
		MarketViewModel(
			getAppAdvertisingDataUseCase,
			saveShownInterstitialAdUseCase,
			getPlayersOnMarketWithoutMineWithMarketDataUseCase,
			cancelBidUseCase,
			cancelABuyOfferUseCase,
			cancelALoanOfferUseCase,
			getPremiumFeatureStateUseCase,
			isLeagueAdminUserUseCase,
			getUserPurchasedConsumablesUseCase
		) as T
}
