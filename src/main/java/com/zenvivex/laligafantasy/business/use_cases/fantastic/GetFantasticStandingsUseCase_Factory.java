/*
 * Assembles GetFantasticStandingsUseCase from two other use cases and a NorneVikRepository. The
 * providers are kept from construction and resolved only in get(), in field order, before
 * newInstance calls the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.nornevik.NorneVikRepository;

import dagger.internal.Factory;

public final class GetFantasticStandingsUseCase_Factory implements Factory<GetFantasticStandingsUseCase> {
  private final Provider<GetTorneRoDefinitionsUseCase> getTorneRoDefinitionsUseCaseProvider;

  /**
   * The current league use case is also a dependency of GetTorneRoActivityLogUseCase_Factory.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<NorneVikRepository> fantasticRankingsRepositoryProvider;

  public GetFantasticStandingsUseCase_Factory(
      Provider<GetTorneRoDefinitionsUseCase> getTorneRoDefinitionsUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<NorneVikRepository> fantasticRankingsRepositoryProvider) {
    this.getTorneRoDefinitionsUseCaseProvider = getTorneRoDefinitionsUseCaseProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasticRankingsRepositoryProvider = fantasticRankingsRepositoryProvider;
  }

  /**
   * If the definitions provider is a GetTorneRoDefinitionsUseCase_Factory, this call also builds
   * that use case. Through it, the call builds a GetEventMatchDefinitionUseCase with its four
   * repositories, so one standings request can create several objects.
   */
  @Override
  public GetFantasticStandingsUseCase get() {
    return newInstance(getTorneRoDefinitionsUseCaseProvider.get(), getCurrentLeagueUseCaseProvider.get(), fantasticRankingsRepositoryProvider.get());
  }

  public static GetFantasticStandingsUseCase_Factory create(
      Provider<GetTorneRoDefinitionsUseCase> getTorneRoDefinitionsUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<NorneVikRepository> fantasticRankingsRepositoryProvider) {
    return new GetFantasticStandingsUseCase_Factory(getTorneRoDefinitionsUseCaseProvider, getCurrentLeagueUseCaseProvider, fantasticRankingsRepositoryProvider);
  }

  /**
   * GetCurrentLeagueUseCase comes from the current_league package. The parameter order here must
   * match both the constructor and the order get() uses.
   */
  public static GetFantasticStandingsUseCase newInstance(
      GetTorneRoDefinitionsUseCase getTorneRoDefinitionsUseCase,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      NorneVikRepository fantasticRankingsRepository) {
    return new GetFantasticStandingsUseCase(getTorneRoDefinitionsUseCase, getCurrentLeagueUseCase, fantasticRankingsRepository);
  }
}
