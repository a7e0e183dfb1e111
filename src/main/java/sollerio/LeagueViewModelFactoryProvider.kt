/*
 * Builds a LeagueViewModelFactory by hand from four use cases, for callers that do not get the
 * factory through injection.
 */
package sollerio

import com.zenvivex.laligafantasy.business.use_cases.ArchiveLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentSeasonUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetSolleRioUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class LeagueViewModelFactoryProvider{
    fun createLeagueViewModelFactory(
            currentSeasonUseCase: GetCurrentSeasonUseCase,
            getSolleRioUseCase: GetSolleRioUseCase,
            archiveLastSeasonLeagueUseCase: ArchiveLastSeasonLeagueUseCase,
            isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase):LeagueViewModelFactory{
        // Passes each argument on unchanged and in the constructor's order, and each call returns
        // a new factory.
        return LeagueViewModelFactory(currentSeasonUseCase
                ,getSolleRioUseCase,
                archiveLastSeasonLeagueUseCase,
                isAppConfigEnabledUseCase)
    }
}
