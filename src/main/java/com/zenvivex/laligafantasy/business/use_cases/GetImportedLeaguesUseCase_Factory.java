/*
 * Dagger factory that builds GetImportedLeaguesUseCase from two repository providers. create wraps
 * the providers, get resolves both and hands them to newInstance, and newInstance calls the
 * injected constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import fantasy.data.core.domain.repositories.leaguetypes.LeagueTypesRepository;
import fantasy.data.core.domain.repositories.importedleagues.ImportedLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImportedLeaguesUseCase_Factory implements Factory<GetImportedLeaguesUseCase> {
  private final Provider<ImportedLeaguesRepository> importedLeaguesRepositoryProvider;

  private final Provider<LeagueTypesRepository> leagueTypesRepositoryProvider;

  public GetImportedLeaguesUseCase_Factory(
      Provider<ImportedLeaguesRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueTypesRepository> leagueTypesRepositoryProvider) {
    this.importedLeaguesRepositoryProvider = importedLeaguesRepositoryProvider;
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
  }

  @Override
  public GetImportedLeaguesUseCase get() {
    // Each call to get reads both providers again and returns a new use case, so any sharing of
    // repositories depends on how the providers are scoped.
    return newInstance(importedLeaguesRepositoryProvider.get(), leagueTypesRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; no repository is resolved until get.
   */
  public static GetImportedLeaguesUseCase_Factory create(
      Provider<ImportedLeaguesRepository> importedLeaguesRepositoryProvider,
      Provider<LeagueTypesRepository> leagueTypesRepositoryProvider) {
    return new GetImportedLeaguesUseCase_Factory(importedLeaguesRepositoryProvider, leagueTypesRepositoryProvider);
  }

  /**
   * Arguments go to the constructor in the same order, importedLeaguesRepository first, and it
   * throws on a null value.
   */
  public static GetImportedLeaguesUseCase newInstance(
      ImportedLeaguesRepository importedLeaguesRepository,
      LeagueTypesRepository leagueTypesRepository) {
    return new GetImportedLeaguesUseCase(importedLeaguesRepository, leagueTypesRepository);
  }
}
