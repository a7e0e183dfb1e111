/*
 * Builds GetAllSolnoBexUseCase objects from league, app config, TorneRoRepository, sponsored
 * league, sponsor and team repositories, plus a GetCurrentLeagueIdUseCase. get() reads every
 * provider once, in declaration order, and passes the results to newInstance. The constructor and
 * create only store providers, so nothing is resolved until get(). One dependency is a use case
 * rather than a repository, so building one GetAllSolnoBexUseCase can set off a chain of further
 * construction.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league;

import fantastic2.FantasticTeamRepository2;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import app.config.AppConfigRepository;

import fenverel.SponsoredLeaguesRepository;

import app.sponsor.SponsorRepository;

import dagger.internal.Factory;

/**
 * Factory for GetAllSolnoBexUseCase with seven providers. Several field names share one family of
 * words but hold different types, so the type, not the name, tells which repository each slot
 * takes.
 */
public final class GetAllSolnoBexUseCase_Factory implements Factory<GetAllSolnoBexUseCase> {
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigsRepositoryProvider;

  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  /**
   * This type comes from the fenverel package, while the sponsor provider below comes from
   * app.sponsor; they are distinct types, each filled by its own binding.
   */
  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  /**
   * FantasticTeamRepository2 comes from the fantastic2 package and is the sixth argument to the
   * use case constructor.
   */
  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  /**
   * This is the only non-repository dependency. If it is a GetCurrentLeagueIdUseCase_Factory,
   * every get() here also builds a new GetCurrentLeagueIdUseCase, which asks for a
   * CurrentLeagueRepository and an InitCurrentLeagueUseCase; that in turn asks for six more
   * values, including a SetNewCurrentLeagueUseCase.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  public GetAllSolnoBexUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<AppConfigRepository> appConfigsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public GetAllSolnoBexUseCase get() {
    // Arguments are evaluated left to right, so the league repository provider is read first and
    // getCurrentLeagueIdUseCaseProvider last. If one provider throws, the providers after it are
    // not read and no use case is returned.
    return newInstance(fantasyLeaguesRepositoryProvider.get(), appConfigsRepositoryProvider.get(), torneRoDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  public static GetAllSolnoBexUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<AppConfigRepository> appConfigsRepositoryProvider,
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    // Returns a new factory on every call; two factories made from the same providers still build
    // separate use cases.
    return new GetAllSolnoBexUseCase_Factory(fantasyLeaguesRepositoryProvider, appConfigsRepositoryProvider, torneRoDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider, fantasticTeamsRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
  }

  /**
   * Argument order must match the GetAllSolnoBexUseCase constructor. The constructor, create, get
   * and this method list the seven dependencies in one order and must be kept aligned.
   */
  public static GetAllSolnoBexUseCase newInstance(LeagueRepository2 fantasyLeaguesRepository,
      AppConfigRepository appConfigsRepository,
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository,
      FantasticTeamRepository2 fantasticTeamsRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
    return new GetAllSolnoBexUseCase(fantasyLeaguesRepository, appConfigsRepository, torneRoDefinitionsRepository, fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository, fantasticTeamsRepository, getCurrentLeagueIdUseCase);
  }
}
