/*
 * Produces a MyTeamViewModelFactory for dependency injection. Six use cases go to the host's
 * createViewModelFactory in the order received, and the returned factory is null-checked. The
 * method holds no state and caches nothing.
 */
package app.league;

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase;

import dagger.internal.Preconditions;

public final class LeagueProviderFactory {

    public static MyTeamViewModelFactory provideViewModelFactory(
            MyTeamViewModelFactoryProvider host, GetCurrentWeekUseCase getCurrentWeekUseCase, GetCurrentLeagueUseCase getCurrentLeagueUseCase, GetMyTeamUseCase getMyTeamUseCase, GetUserPurchasedConsumablesUseCase getUserPurchasedConsumablesUseCase, IsLeagueAdminUserUseCase isLeagueAdminUserUseCase, GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
        // A null from the host becomes a NullPointerException here rather than reaching the code
        // that receives the factory.
        return Preconditions.checkNotNullFromProvides(host.createViewModelFactory(getCurrentWeekUseCase, getCurrentLeagueUseCase, getMyTeamUseCase, getUserPurchasedConsumablesUseCase, isLeagueAdminUserUseCase, getPremiumFeatureStateUseCase));
    }

}
