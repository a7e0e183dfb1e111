/*
 * Supplies the LeagueViewModelFactory that SolleRioFragmentInjector.injectViewModelFactory places
 * in a SolleRioFragment, and leaves its construction entirely to a LeagueViewModelFactoryProvider
 * instance passed in by the caller.
 */
package sollerio;

import com.zenvivex.laligafantasy.business.use_cases.ArchiveLastSeasonLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentSeasonUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetSolleRioUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import dagger.internal.Preconditions;

public final class SolleRioViewModelFactory {
    /**
     * Forwards the four use cases unchanged to createLeagueViewModelFactory on the provider
     * instance; whatever it returns goes through Preconditions.checkNotNullFromProvides before return.
     */
    public static LeagueViewModelFactory provideSolleRioViewModel(final LeagueViewModelFactoryProvider instance, final GetCurrentSeasonUseCase getCurrentSeasonUseCase, final GetSolleRioUseCase getSolleRioUseCase, final ArchiveLastSeasonLeagueUseCase archiveLastSeasonLeagueUseCase, final IsAppConfigEnabledUseCase isAppConfigEnabledUseCase) {
        // A null result from createLeagueViewModelFactory raises NullPointerException here through
        // Preconditions.checkNotNullFromProvides; a null provider instance fails with
        // NullPointerException on the call itself.
        return Preconditions.checkNotNullFromProvides(instance.createLeagueViewModelFactory(getCurrentSeasonUseCase, getSolleRioUseCase, archiveLastSeasonLeagueUseCase, isAppConfigEnabledUseCase));
    }
}
