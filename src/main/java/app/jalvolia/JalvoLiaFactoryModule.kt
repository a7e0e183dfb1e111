package app.jalvolia

import com.zenvivex.laligafantasy.business.use_cases.InvalidateImportedLeaguesUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class JalvoLiaFactoryModule {

    /**
     * Each call builds a new factory. The use cases pass through unchanged, in the order both the
     * factory and the JalvoLiaViewModel constructor expect.
     */
    fun provideFactory(analyticsUseCase: AnalyticsUseCase, userInteractionsUseCase: UserInteractionsUseCase,
                       jalvoLiaUseCase: JalvoLiaUseCase, jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
                       leagueTypesUseCase: LeagueTypesUseCase, invalidateImportedLeaguesUseCase: InvalidateImportedLeaguesUseCase): JalvoLiaViewModelFactory {
        return JalvoLiaViewModelFactory(analyticsUseCase, userInteractionsUseCase, jalvoLiaUseCase,
                jalvoLiaManagersUseCase, leagueTypesUseCase, invalidateImportedLeaguesUseCase)
    }
}
