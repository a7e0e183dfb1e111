/*
 * Dagger factory that builds GetLeaguesUseCase from six repository providers: current leagues,
 * teams, lineups, league definitions, sponsored leagues and sponsors. create only stores the
 * providers, and get resolves all six on each call before passing them to newInstance. newInstance
 * is static and takes resolved repositories, so it can build the use case without providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.data.core.domain.repositories.fantastic.leaguedefinitions.FantasticLeagueDefinitionsRepository;
import fantasy.data.core.domain.repositories.fantastic.lineups.FantasticLineupsRepository;
import fantasy.data.core.domain.repositories.fantastic.sponsoredleagues.FantasticSponsoredLeaguesRepository;
import fantasy.data.core.domain.repositories.fantastic.sponsors.FantasticSponsorsRepository;
import fantasy.data.core.domain.repositories.fantastic.teams.FantasticTeamsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeaguesUseCase_Factory implements Factory<GetLeaguesUseCase> {
  /**
   * Holds the provider for CurrentLeaguesRepository; it is passed first to the use case.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  /**
   * Holds the provider for FantasticLeagueDefinitionsRepository and fills the fourth constructor
   * argument.
   */
  private final Provider<FantasticLeagueDefinitionsRepository> leagueDefinitionsRepositoryProvider;

  private final Provider<FantasticSponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<FantasticSponsorsRepository> fantasticSponsorsRepositoryProvider;

  /**
   * Stores the six providers in the same order as the parameters of newInstance and the use case
   * constructor; the providers are not called here.
   */
  public GetLeaguesUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<FantasticLeagueDefinitionsRepository> leagueDefinitionsRepositoryProvider,
      Provider<FantasticSponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<FantasticSponsorsRepository> fantasticSponsorsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.leagueDefinitionsRepositoryProvider = leagueDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  @Override
  public GetLeaguesUseCase get() {
    // Reads the providers left to right on every call, so each get returns a new
    // GetLeaguesUseCase. If one provider throws, the providers after it are not read and no use
    // case is created. The argument order must match newInstance, because several parameters are
    // repository types and a wrong order would only be caught by the compiler if the types differ.
    return newInstance(currentLeaguesRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), leagueDefinitionsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get());
  }

  public static GetLeaguesUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<FantasticLeagueDefinitionsRepository> leagueDefinitionsRepositoryProvider,
      Provider<FantasticSponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<FantasticSponsorsRepository> fantasticSponsorsRepositoryProvider) {
    // Returns a new factory each time; the providers are kept as given and are only read in get.
    return new GetLeaguesUseCase_Factory(currentLeaguesRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider, leagueDefinitionsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider);
  }

  public static GetLeaguesUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      FantasticTeamsRepository fantasticTeamsRepository,
      FantasticLineupsRepository fantasticLineupsRepository,
      FantasticLeagueDefinitionsRepository leagueDefinitionsRepository,
      FantasticSponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      FantasticSponsorsRepository fantasticSponsorsRepository) {
    // Passes the six repositories on in the order received. Any null checks are left to the
    // GetLeaguesUseCase constructor.
    return new GetLeaguesUseCase(currentLeaguesRepository, fantasticTeamsRepository, fantasticLineupsRepository, leagueDefinitionsRepository, fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository);
  }
}
