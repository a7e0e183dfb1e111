/*
 * Supplies JalvoLiaTeamsUseCase objects to Dagger from two stored Providers. Each get() draws a
 * teams repository and then a JalvoLia repository, in that order, and newInstance passes them to
 * the constructor, building a new use case per call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import jalvolia.JalvoLiaRepository;

import app.fantasy.teamimport.ImportedTeamRepository2;

import dagger.internal.Factory;

/**
 * Unlike the managers factory, the teams repository comes first here, because that is the order of
 * the JalvoLiaTeamsUseCase constructor.
 */
public final class JalvoLiaTeamsUseCase_Factory implements Factory<JalvoLiaTeamsUseCase> {
  private final Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider;

  private final Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider;

  public JalvoLiaTeamsUseCase_Factory(
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider,
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider) {
    this.jalvoLiaTeamsRepositoryProvider = jalvoLiaTeamsRepositoryProvider;
    this.jalvoLiaRepositoryProvider = jalvoLiaRepositoryProvider;
  }

  @Override
  public JalvoLiaTeamsUseCase get() {
    // The argument order here must match newInstance, and the parameter types differ, so a
    // mismatch fails to compile rather than silently swapping values.
    return newInstance(jalvoLiaTeamsRepositoryProvider.get(), jalvoLiaRepositoryProvider.get());
  }

  public static JalvoLiaTeamsUseCase_Factory create(
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider,
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider) {
    return new JalvoLiaTeamsUseCase_Factory(jalvoLiaTeamsRepositoryProvider, jalvoLiaRepositoryProvider);
  }

  /**
   * Usable directly with existing repositories, bypassing the providers.
   */
  public static JalvoLiaTeamsUseCase newInstance(
      ImportedTeamRepository2 jalvoLiaTeamsRepository,
      JalvoLiaRepository jalvoLiaRepository) {
    return new JalvoLiaTeamsUseCase(jalvoLiaTeamsRepository, jalvoLiaRepository);
  }
}
