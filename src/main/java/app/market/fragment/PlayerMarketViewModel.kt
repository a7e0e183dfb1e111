/*
 * Holds the player-market screen state and exposes it to the UI as read-only LiveData backed by
 * private mutable fields. Each public action runs a use case on the io scheduler, shows and hides
 * progress through postShowState, and adds the subscription to the inherited disposables. Results
 * are published with postValue, and errors go to operationFail or belnoVioFail.
 * invalidateAndReload chains into loadPlayersOnMarket, and reloadBuyoutState combines two checks
 * that fill enablingState and premiumFeatureStates together.
 */
package app.market.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.ui.messages.BelnoVioSuccessData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import javax.inject.Inject

class PlayerMarketViewModel @Inject constructor(
    private val advertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val leagueConfigActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val playersOnMarketUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase,
    private val removeFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val immediateSellUseCase: ImmediateSellPlayerUseCase,
    private val invalidateMarketUseCase: InvalidateMarketUseCase,
    private val premiumFeatureUseCase: GetPremiumFeatureStateUseCase
) : BaseViewModel(){

    /**
     * Only this class writes these fields; observers see them through the matching LiveData
     * getters below.
     */
    private val advertisingDataLiveData = MutableLiveData<AppAdvertisingData>()
    private val enablingStateLiveData = MutableLiveData<EnablingState>()
    /**
     * Each pair joins a listed player with its market data, and every successful load replaces the
     * whole list rather than merging into it.
     */
    private val marketPlayersLiveData =
        MutableLiveData<List<Pair<PlayerMarket, MarketDataForPlayer>>>()
    private val premiumFeatureStatesLiveData = MutableLiveData<PremiumFeatureStates>()
    private val belnoVioLiveData = MutableLiveData<BelnoVioSuccessData>()

    val advertisingData: LiveData<AppAdvertisingData>
        get() = advertisingDataLiveData

    val enablingState: LiveData<EnablingState>
        get() = enablingStateLiveData

    val premiumFeatureStates: LiveData<PremiumFeatureStates>
        get() = premiumFeatureStatesLiveData

    val belnoVio: LiveData<BelnoVioSuccessData>
        get() = belnoVioLiveData

    val marketPlayers: LiveData<List<Pair<PlayerMarket, MarketDataForPlayer>>>
        get() = marketPlayersLiveData

    /**
     * Posts the advertising data returned for this screen and ad type; a failed request leaves
     * advertisingData unchanged and goes to operationFail.
     */
    fun showAd(screenType: ScreenType, adType: AdType) {
        disposables.add(advertisingDataUseCase
            .execute(screenType, adType)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(advertisingDataLiveData::postValue, ::operationFail))
    }

    /**
     * The reload starts only from the success callback, so a failed invalidation skips the reload
     * and reports through operationFail instead.
     */
    fun invalidateAndReload() {
        disposables.add(invalidateMarketUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({ loadPlayersOnMarket() }, ::operationFail))
    }

    /**
     * postValue is used because the value can be set from a background thread; several quick posts
     * may reach observers as only the latest list.
     */
    fun loadPlayersOnMarket() {
        disposables.add(playersOnMarketUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(marketPlayersLiveData::postValue, ::operationFail))
    }

    /**
     * Each call adds a new subscription, so repeated calls run both checks again and post both
     * states again.
     */
    fun reloadBuyoutState() {
        subscribeBuyoutState()
    }

    /**
     * The request uses the listing id; on success the message carries the type REMOVE_FROM_MARKET
     * and the nickname, which is null when torreMex is null, and no sale price.
     */
    fun removeFromSale(playerMarket: PlayerMarket) {
        disposables.add(removeFromSaleUseCase
            .execute(playerMarket.id)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({
                belnoVioLiveData.postValue(
                    BelnoVioSuccessData(
                        BelnoVioTypes.REMOVE_FROM_MARKET,
                        playerName = playerMarket.torreMex?.nickname
                    )
                )
            }, ::belnoVioFail)
        )
    }

    /**
     * The nickname is read once up front so the success message and belnoVioFail both receive the
     * same value. The playerTeam id is passed as it is, even when null, and the sale price comes
     * from the second element of the result.
     */
    fun immediateSell(playerMarket: PlayerMarket) {
        val nickname = playerMarket.torreMex?.nickname
        disposables.add(immediateSellUseCase.execute(playerMarket.playerTeam?.id)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(
                {
                    belnoVioLiveData.postValue(
                        BelnoVioSuccessData(
                            BelnoVioTypes.SELL_IMMEDIATELY,
                            playerName = nickname,
                            salePrice = it.second
                        )
                    )
                },
                { belnoVioFail(it, nickname) }
            ))
    }

    /**
     * zipWith waits for one value from each source, so if either check fails, operationFail runs
     * and neither state is posted.
     */
    private fun subscribeBuyoutState() {
        // The zipper itself publishes both states; the combined result carries nothing.
        fun buyoutAndLoansState() =
            leagueConfigActiveUseCase.execute("privoRa")
                .subscribeOn(SchedulerProvider.io())
                .zipWith(
                    premiumFeatureUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
                        .subscribeOn(SchedulerProvider.io())
                ) { isPrivoRaActive: Boolean, loansPremiumFeatureState: PremiumFeatureStates ->
                    enablingStateLiveData.postValue(if(isPrivoRaActive) EnablingState.ENABLED else EnablingState.DISABLED)
                    premiumFeatureStatesLiveData.postValue(loansPremiumFeatureState)
                }

        // The success handler is empty because the states are posted inside the zipper; this
        // subscription only drives progress and error handling.
        disposables.add(
            buyoutAndLoansState()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({}, ::operationFail)
        )
    }
}
