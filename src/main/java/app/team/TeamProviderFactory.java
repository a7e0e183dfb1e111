/*
 * Produces an AddPlayerToMarketViewModelFactory for dependency injection by passing four use
 * cases, in the order received, to the host's provide method. Nothing is cached between calls.
 */
package app.team;

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.PutAPlayerOnSaleUseCase;

import dagger.internal.Preconditions;

public final class TeamProviderFactory {

    public static AddPlayerToMarketViewModelFactory provideViewModelFactory3(
            AddPlayerToMarketViewModelFactoryProvider host, GetMyTeamFinanceUseCase getMyTeamFinanceUseCase, GetAPlayerFromMyTeamWithMarketDataUseCase getAPlayerFromMyTeamWithMarketDataUseCase, IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase, PutAPlayerOnSaleUseCase putAPlayerOnSaleUseCase) {
        // checkNotNullFromProvides returns the same factory, or throws a NullPointerException if
        // provide returned null.
        return Preconditions.checkNotNullFromProvides(host.provide(getMyTeamFinanceUseCase, getAPlayerFromMyTeamWithMarketDataUseCase, isLeagueConfigurationActiveUseCase, putAPlayerOnSaleUseCase));
    }

}
