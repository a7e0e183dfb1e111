/*
 * Supplies GetImportedLeaguesIfActiveUseCase from three providers: IsAppConfigEnabledUseCase, a
 * LeagueRepository and a BelroLixRepository2. The constructor or create stores them and get()
 * reads them. Their values pass through newInstance into the use case constructor in the order the
 * fields are declared.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import app.league4.LeagueRepository;

import javax.inject.Provider;

import app.belrolix.BelroLixRepository2;

import dagger.internal.Factory;

/**
 * The LeagueRepository here is the one from app.league4. GetSolleRioUseCase_Factory uses
 * a different class with the same simple name from app.league5, so the imports must not be
 * swapped.
 */
public final class GetImportedLeaguesIfActiveUseCase_Factory implements Factory<GetImportedLeaguesIfActiveUseCase> {
  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  /**
   * The field name says imported leagues, but the type is what Dagger matches on. Here the type is
   * app.league4.LeagueRepository.
   */
  private final Provider<LeagueRepository> importedLeaguesRepositoryProvider;

  /**
   * Stored as leagueTypesRepositoryProvider but typed as BelroLixRepository2. It is the third
   * argument in the constructor, in create and in newInstance.
   */
  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  public GetImportedLeaguesIfActiveUseCase_Factory(
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
    this.importedLeaguesRepositoryProvider = importedLeaguesRepositoryProvider;
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
  }

  @Override
  public GetImportedLeaguesIfActiveUseCase get() {
    // Resolves the three providers on every call, in the order IsAppConfigEnabledUseCase,
    // LeagueRepository, BelroLixRepository2. Nothing is cached between calls.
    return newInstance(isAppConfigEnabledUseCaseProvider.get(), importedLeaguesRepositoryProvider.get(), leagueTypesRepositoryProvider.get());
  }

  public static GetImportedLeaguesIfActiveUseCase_Factory create(
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<LeagueRepository> importedLeaguesRepositoryProvider,
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    // Passes the three providers through in constructor order and returns a new factory on each
    // call.
    return new GetImportedLeaguesIfActiveUseCase_Factory(isAppConfigEnabledUseCaseProvider, importedLeaguesRepositoryProvider, leagueTypesRepositoryProvider);
  }

  public static GetImportedLeaguesIfActiveUseCase newInstance(
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      LeagueRepository importedLeaguesRepository,
      BelroLixRepository2 leagueTypesRepository) {
    // The three parameters have distinct types, so swapping any two of them fails to compile
    // instead of wiring the wrong object.
    return new GetImportedLeaguesIfActiveUseCase(isAppConfigEnabledUseCase, importedLeaguesRepository, leagueTypesRepository);
  }
}
