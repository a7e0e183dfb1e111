/*
 * Builds a CreateLeagueViewModelFactory by hand from nine use cases, as an alternative to
 * constructor injection. The caller must already hold every use case; each one is passed straight
 * to the factory constructor in the same order.
 */
package app.create_league.factory

import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.GetDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase

/**
 * Has no fields, so any instance gives the same result and one instance can be shared.
 */
class CreateLeagueViewModelFactoryCreator {
    /**
     * Returns a new factory on each call. Nothing is cached, so two calls with the same use cases
     * give two separate factories that build view models from the same instances.
     */
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        leagueKeeperUseCase: LeagueKeeperUseCase,
        getDeeplinkDataUseCase: GetDeeplinkDataUseCase,
        invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase,
        jalvoLiaUseCase: JalvoLiaUseCase,
        getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase
    ) =
        CreateLeagueViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            leagueKeeperUseCase,
            getDeeplinkDataUseCase,
            invalidateDeeplinkDataUseCase,
            jalvoLiaUseCase,
            getTorneRoDefinitionsUseCase,
            isAppConfigEnabledUseCase,
            arePremiumLeaguesActiveUseCase
        )
}
