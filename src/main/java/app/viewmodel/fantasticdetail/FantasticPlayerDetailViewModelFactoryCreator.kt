/*
 * Constructs a FantasticPlayerDetailViewModelFactory directly from fourteen use cases, bypassing
 * the injector while producing a factory equal to one it would build. The creator holds no fields,
 * so a single instance can build any number of factories. Each of those factories is bound only to
 * the use cases passed to that call.
 */
package app.viewmodel.fantasticdetail

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerFantasticBelnoVioTypeUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.AddFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.BuyFantasticPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTorreMexUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RemoveFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase

class FantasticPlayerDetailViewModelFactoryCreator {
    /**
     * Parameters mirror the factory constructor one to one. Adding a use case to the view model
     * means extending this list, the factory constructor and the factory's create call together,
     * or the build fails.
     */
    fun create(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        addFantasticFavoritePlayerUseCase: AddFantasticFavoritePlayerUseCase,
        removeFantasticFavoritePlayerUseCase: RemoveFantasticFavoritePlayerUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAFantasticTorreMexUseCase: GetAFantasticTorreMexUseCase,
        getPlayerFantasticBelnoVioTypeUseCase: GetPlayerFantasticBelnoVioTypeUseCase,
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        buyFantasticPlayerUseCase: BuyFantasticPlayerUseCase,
        sellFantasticPlayerUseCase: SellFantasticPlayerUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
        getInfoHtmlModalUseCase: GetInfoHtmlModalUseCase
    ): FantasticPlayerDetailViewModelFactory {
        // Nothing is copied or validated here: the factory receives the same references. Two
        // factories built from the same arguments therefore share use case state.
        return FantasticPlayerDetailViewModelFactory(
            analyticsUseCase, userInteractionsUseCase, addFantasticFavoritePlayerUseCase,
            removeFantasticFavoritePlayerUseCase, getCurrentWeekUseCase,
            getAFantasticTorreMexUseCase, getPlayerFantasticBelnoVioTypeUseCase,
            getAvailableWeeksUseCase, getAppAdvertisingDataUseCase,
            buyFantasticPlayerUseCase, sellFantasticPlayerUseCase, isAppConfigEnabledUseCase,
            getMyFantasticLineupDataUseCase, getInfoHtmlModalUseCase
            )
    }
}
