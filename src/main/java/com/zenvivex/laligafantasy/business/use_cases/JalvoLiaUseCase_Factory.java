/*
 * Supplies JalvoLiaUseCase objects to Dagger from five stored Providers: the JalvoLia repository,
 * a ManagerRepository, an ImportedTeamRepository2, and two league repositories of different types.
 * Each get() asks all five providers for a value and passes them positionally through newInstance
 * to the use case constructor. This builds a new use case on every call. The field order, create
 * arguments, get arguments and newInstance parameters all follow the same sequence.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import jalvolia.JalvoLiaRepository;

import app.jalvivio.ManagerRepository;

import app.fantasy.teamimport.ImportedTeamRepository2;

import app.league4.LeagueRepository;

import dagger.internal.Factory;

public final class JalvoLiaUseCase_Factory implements Factory<JalvoLiaUseCase> {
  private final Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider;

  private final Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider;

  private final Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider;

  /**
   * Despite the shared simple name, this LeagueRepository is the app.league4 type, not the one in
   * app.league5 used elsewhere in this package; changing the import would change which binding is
   * injected.
   */
  private final Provider<LeagueRepository> importedLeaguesRepositoryProvider;

  /**
   * LeagueRepository2 comes from app.league2 and is a separate type from the imported-leagues
   * repository, so each provider resolves its own binding.
   */
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  public JalvoLiaUseCase_Factory(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider,
      Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider,
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider,
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    this.jalvoLiaRepositoryProvider = jalvoLiaRepositoryProvider;
    this.jalvoLiaManagersRepositoryProvider = jalvoLiaManagersRepositoryProvider;
    this.jalvoLiaTeamsRepositoryProvider = jalvoLiaTeamsRepositoryProvider;
    this.importedLeaguesRepositoryProvider = importedLeaguesRepositoryProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
  }

  @Override
  public JalvoLiaUseCase get() {
    // The five provider lookups run left to right, and every call yields a new JalvoLiaUseCase,
    // even if the repositories themselves are shared by their bindings.
    return newInstance(jalvoLiaRepositoryProvider.get(), jalvoLiaManagersRepositoryProvider.get(), jalvoLiaTeamsRepositoryProvider.get(), importedLeaguesRepositoryProvider.get(), fantasyLeaguesRepositoryProvider.get());
  }

  public static JalvoLiaUseCase_Factory create(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider,
      Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider,
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider,
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider) {
    return new JalvoLiaUseCase_Factory(jalvoLiaRepositoryProvider, jalvoLiaManagersRepositoryProvider, jalvoLiaTeamsRepositoryProvider, importedLeaguesRepositoryProvider, fantasyLeaguesRepositoryProvider);
  }

  /**
   * Lets callers build the use case from concrete instances without Providers, in the same
   * parameter order as the constructor.
   */
  public static JalvoLiaUseCase newInstance(
      JalvoLiaRepository jalvoLiaRepository,
      ManagerRepository jalvoLiaManagersRepository,
      ImportedTeamRepository2 jalvoLiaTeamsRepository,
      LeagueRepository importedLeaguesRepository, LeagueRepository2 fantasyLeaguesRepository) {
    return new JalvoLiaUseCase(jalvoLiaRepository, jalvoLiaManagersRepository, jalvoLiaTeamsRepository, importedLeaguesRepository, fantasyLeaguesRepository);
  }
}
