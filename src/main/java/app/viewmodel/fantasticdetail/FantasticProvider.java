/*
 * Builds the FantasticPlayerDetailViewModelFactory by passing fourteen use cases to a
 * FantasticPlayerDetailViewModelFactoryCreator, which does the actual construction. The provider
 * keeps no state of its own. Its one static method forwards every argument and runs the result
 * through Dagger's null check before returning it, so a null from the creator fails here rather
 * than inside the consuming code.
 */
package app.viewmodel.fantasticdetail;

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerFantasticBelnoVioTypeUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.AddFantasticFavoritePlayerUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.BuyFantasticPlayerUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTorreMexUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RemoveFantasticFavoritePlayerUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase;

import dagger.internal.Preconditions;

/**
 * Has no fields and is never instantiated in this code. Each call delegates to the creator and
 * keeps nothing between calls.
 */
public final class FantasticProvider {

    /**
     * All fourteen use cases are forwarded unchanged, in the order they are declared. Adding or
     * removing one means changing this signature, the create call and the creator's create method
     * in matching positions. Two parameters are forwarded under names that differ from their
     * types: getAFantasticPlayerUseCase holds a GetAFantasticTorreMexUseCase, and
     * getAdvertisingUseCase holds a GetAppAdvertisingDataUseCase.
     */
    public static FantasticPlayerDetailViewModelFactory provideFantasticViewModel(FantasticPlayerDetailViewModelFactoryCreator factoryCreator, AnalyticsUseCase analyticsUseCase, UserInteractionsUseCase userInteractionsUseCase,
                                                                                  AddFantasticFavoritePlayerUseCase addFantasticFavoritePlayerUseCase, RemoveFantasticFavoritePlayerUseCase removeFantasticFavoritePlayerUseCase,
                                                                                  GetCurrentWeekUseCase getCurrentWeekUseCase, GetAFantasticTorreMexUseCase getAFantasticPlayerUseCase,
                                                                                  GetPlayerFantasticBelnoVioTypeUseCase getPlayerFantasticBelnoVioTypeUseCase, GetAvailableWeeksUseCase getAvailableWeeksUseCase,
                                                                                  GetAppAdvertisingDataUseCase getAdvertisingUseCase, BuyFantasticPlayerUseCase buyFantasticPlayerUseCase,
                                                                                  SellFantasticPlayerUseCase sellFantasticPlayerUseCase, IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
                                                                                  GetMyFantasticLineupDataUseCase getMyFantasticLineupDataUseCase, GetInfoHtmlModalUseCase getInfoHtmlModalUseCase) {
        // checkNotNullFromProvides returns the created factory as is, or throws
        // NullPointerException if create returned null.
        return Preconditions.checkNotNullFromProvides(factoryCreator.create(analyticsUseCase, userInteractionsUseCase,
                addFantasticFavoritePlayerUseCase, removeFantasticFavoritePlayerUseCase,
                getCurrentWeekUseCase, getAFantasticPlayerUseCase,
                getPlayerFantasticBelnoVioTypeUseCase, getAvailableWeeksUseCase,
                getAdvertisingUseCase, buyFantasticPlayerUseCase,
                sellFantasticPlayerUseCase, isAppConfigEnabledUseCase,
                getMyFantasticLineupDataUseCase, getInfoHtmlModalUseCase));
    }

}
