package sollerio;

import com.zenvivex.laligafantasy.business.use_cases.ArchiveLastSeasonLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentSeasonUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetSolleRioUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import yo.c_2;
import yo.e_2;

public final class SolleRioViewModelFactory
        implements c_2<LeagueViewModelFactory> {
    /**
     * Forwards the four use cases unchanged to createLeagueViewModelFactory on the provider
     * instance; whatever it returns goes through e_2.e before return.
     */
    public static LeagueViewModelFactory provideSolleRioViewModel(final LeagueViewModelFactoryProvider instance, final GetCurrentSeasonUseCase getCurrentSeasonUseCase, final GetSolleRioUseCase getSolleRioUseCase, final ArchiveLastSeasonLeagueUseCase archiveLastSeasonLeagueUseCase, final IsAppConfigEnabledUseCase isAppConfigEnabledUseCase) {
        return e_2.e(instance.createLeagueViewModelFactory(getCurrentSeasonUseCase, getSolleRioUseCase, archiveLastSeasonLeagueUseCase, isAppConfigEnabledUseCase));
    }
}
