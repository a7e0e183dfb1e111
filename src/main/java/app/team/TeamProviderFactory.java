package app.team;

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.PutAPlayerOnSaleUseCase;

import yo.c_2;
import yo.e_2;

/**
 * Builds the factory for the add-player-to-market dialog through the host.
 */
public final class TeamProviderFactory implements c_2<AddPlayerToMarketViewModelFactory> {

    /**
     * The four use cases go to create in the order received. There is one new factory per call.
     */
    public static AddPlayerToMarketViewModelFactory provideViewModelFactory3(
            AddPlayerToMarketViewModelFactoryProvider host, GetMyTeamFinanceUseCase getMyTeamFinanceUseCase, GetAPlayerFromMyTeamWithMarketDataUseCase getAPlayerFromMyTeamWithMarketDataUseCase, IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase, PutAPlayerOnSaleUseCase putAPlayerOnSaleUseCase) {
        return e_2.e(host.create(getMyTeamFinanceUseCase, getAPlayerFromMyTeamWithMarketDataUseCase, isLeagueConfigurationActiveUseCase, putAPlayerOnSaleUseCase));
    }

}
