/*
 * Supplies GetATorneRoDefinitionUseCase instances: the stored TorneRoRepository provider is
 * queried on each get(), and its result is handed through newInstance to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import dagger.internal.Factory;

/**
 * TorneRoRepository, named here as the league definitions repository, is the only input to
 * GetATorneRoDefinitionUseCase.
 */
public final class GetATorneRoDefinitionUseCase_Factory implements Factory<GetATorneRoDefinitionUseCase> {
  /**
   * The field holds a provider rather than a repository, so no lookup happens until get() is
   * called.
   */
  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  public GetATorneRoDefinitionUseCase_Factory(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider) {
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
  }

  public static GetATorneRoDefinitionUseCase_Factory create(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider) {
    return new GetATorneRoDefinitionUseCase_Factory(torneRoDefinitionsRepositoryProvider);
  }

  public static GetATorneRoDefinitionUseCase newInstance(
      TorneRoRepository torneRoDefinitionsRepository) {
    return new GetATorneRoDefinitionUseCase(torneRoDefinitionsRepository);
  }

  @Override
  public GetATorneRoDefinitionUseCase get() {
    // Returns a new use case on each call; whether the repository is shared is left to the
    // provider binding.
    return newInstance(torneRoDefinitionsRepositoryProvider.get());
  }
}
