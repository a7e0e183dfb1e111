/*
 * Supplies PlayersUtils, the object that the lineup, fantastic lineup, market and team factories
 * in this package take through a Provider of PlayersUtils. It holds seven providers, two of which
 * yield different CyvaVanRepository types from separate packages, and resolves them only when
 * get() runs. get() asks each provider once, in constructor order, and passes the results to
 * newInstance, which calls the PlayersUtils constructor. Each call thus builds a new PlayersUtils
 * from whatever instances the providers return at that moment.
 */
package com.zenvivex.laligafantasy.business.utils;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import cyvaVan.CyvaVanRepository;

import javax.inject.Provider;

import app.fixture.PlayerFixtureRepository;

import dagger.internal.Factory;

import app.team2.TeamsRepository;

public final class PlayersUtils_Factory implements Factory<PlayersUtils> {
  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Provider for cyvaVan.CyvaVanRepository, the imported type, which goes into the third
   * constructor slot just before its namesake from fantasy.data.
   */
  private final Provider<CyvaVanRepository> cyvaVanRepositoryProvider;

  /**
   * Two unrelated CyvaVanRepository types are injected. This one is written fully
   * qualified because the imported simple name already means
   * cyvaVan.CyvaVanRepository.
   */
  private final Provider<fantasy.data.CyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  /**
   * Provider for the PlayerFixtureRepository that fills the fifth constructor slot.
   */
  private final Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  /**
   * Keeps the providers unresolved, so the dependencies of PlayersUtils may still be unavailable
   * when this factory is constructed; null providers are not rejected here and would fail only
   * inside get().
   */
  public PlayersUtils_Factory(Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<CyvaVanRepository> cyvaVanRepositoryProvider,
      Provider<fantasy.data.CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.fantasticPlayerFixtureMarketValuesRepositoryProvider = fantasticPlayerFixtureMarketValuesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public PlayersUtils get() {
    // Resolution follows the argument list left to right. Because the two CyvaVanRepository
    // providers have different types, passing them in swapped positions fails to compile instead
    // of silently mixing them up.
    return newInstance(isAppConfigEnabledUseCaseProvider.get(), getCurrentLeagueUseCaseProvider.get(), cyvaVanRepositoryProvider.get(), fantasticCyvaVanRepositoryProvider.get(), fantasticPlayerFixtureMarketValuesRepositoryProvider.get(), teamsRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  /**
   * Has the same effect as the public constructor and takes the providers in the same order.
   */
  public static PlayersUtils_Factory create(
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<CyvaVanRepository> cyvaVanRepositoryProvider,
      Provider<fantasy.data.CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<PlayerFixtureRepository> fantasticPlayerFixtureMarketValuesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    return new PlayersUtils_Factory(isAppConfigEnabledUseCaseProvider, getCurrentLeagueUseCaseProvider, cyvaVanRepositoryProvider, fantasticCyvaVanRepositoryProvider, fantasticPlayerFixtureMarketValuesRepositoryProvider, teamsRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
  }

  /**
   * The parameter types must match the PlayersUtils constructor one for one, including which
   * CyvaVanRepository sits in which slot.
   */
  public static PlayersUtils newInstance(IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      CyvaVanRepository cyvaVanRepository,
      fantasy.data.CyvaVanRepository fantasticCyvaVanRepository,
      PlayerFixtureRepository fantasticPlayerFixtureMarketValuesRepository,
      TeamsRepository teamsRepository, GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
    return new PlayersUtils(isAppConfigEnabledUseCase, getCurrentLeagueUseCase, cyvaVanRepository, fantasticCyvaVanRepository, fantasticPlayerFixtureMarketValuesRepository, teamsRepository, getCurrentLeagueIdUseCase);
  }
}
