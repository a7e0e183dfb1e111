/*
 * Builds a MyTeamViewModelFactory by calling its constructor directly rather than through
 * injection. The class holds no state of its own.
 */
package app.league

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase

class MyTeamViewModelFactoryProvider {
    fun createViewModelFactory(
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        getMyTeamUseCase: GetMyTeamUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
    ): MyTeamViewModelFactory {
        // Each call returns a new factory holding references to the given use cases, passed in the
        // constructor's parameter order. Two calls with the same arguments give two factories that
        // share those use cases.
        return MyTeamViewModelFactory(
            getCurrentWeekUseCase,
            getCurrentLeagueUseCase,
            getMyTeamUseCase,
            getUserPurchasedConsumablesUseCase,
            isLeagueAdminUserUseCase,
            getPremiumFeatureStateUseCase
        )
    }
}
