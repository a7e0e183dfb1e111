/*
 * Supplies JalvoLiaManagersUseCase objects to Dagger. Three Providers are stored at construction.
 * Each get() pulls one value from every provider and passes them to newInstance, which calls the
 * use case constructor with the same three arguments in the same order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import jalvolia.JalvoLiaRepository;

import app.jalvivio.ManagerRepository;

import app.fantasy.teamimport.ImportedTeamRepository2;

import dagger.internal.Factory;

public final class JalvoLiaManagersUseCase_Factory implements Factory<JalvoLiaManagersUseCase> {
  private final Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider;

  /**
   * The name says managers, but the injected type is ManagerRepository from app.jalvivio, and the
   * type is what selects the binding.
   */
  private final Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider;

  /**
   * Typed ImportedTeamRepository2 despite the teams name; swapping this with the other two
   * providers would not compile, since the types differ.
   */
  private final Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider;

  public JalvoLiaManagersUseCase_Factory(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider,
      Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider,
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider) {
    this.jalvoLiaRepositoryProvider = jalvoLiaRepositoryProvider;
    this.jalvoLiaManagersRepositoryProvider = jalvoLiaManagersRepositoryProvider;
    this.jalvoLiaTeamsRepositoryProvider = jalvoLiaTeamsRepositoryProvider;
  }

  @Override
  public JalvoLiaManagersUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // JalvoLia, managers, teams on each call, and a new use case is built every time.
    return newInstance(jalvoLiaRepositoryProvider.get(), jalvoLiaManagersRepositoryProvider.get(), jalvoLiaTeamsRepositoryProvider.get());
  }

  public static JalvoLiaManagersUseCase_Factory create(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider,
      Provider<ManagerRepository> jalvoLiaManagersRepositoryProvider,
      Provider<ImportedTeamRepository2> jalvoLiaTeamsRepositoryProvider) {
    return new JalvoLiaManagersUseCase_Factory(jalvoLiaRepositoryProvider, jalvoLiaManagersRepositoryProvider, jalvoLiaTeamsRepositoryProvider);
  }

  /**
   * Takes ready instances instead of Providers, so callers can build the use case without a Dagger
   * graph.
   */
  public static JalvoLiaManagersUseCase newInstance(
      JalvoLiaRepository jalvoLiaRepository, ManagerRepository jalvoLiaManagersRepository,
      ImportedTeamRepository2 jalvoLiaTeamsRepository) {
    return new JalvoLiaManagersUseCase(jalvoLiaRepository, jalvoLiaManagersRepository, jalvoLiaTeamsRepository);
  }
}
