/*
 * Creates GetTorneRoDefinitionsUseCase from a TorneRoRepository and a
 * GetEventMatchDefinitionUseCase. get() resolves the repository first, then the event match use
 * case, and forwards both to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import dagger.internal.Factory;

public final class GetTorneRoDefinitionsUseCase_Factory implements Factory<GetTorneRoDefinitionsUseCase> {
  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  /**
   * GetEventMatchDefinitionUseCase itself takes a TorneRoRepository, so one get() here can request
   * that repository type twice, once directly and once through this provider. Whether both are the
   * same object depends on its binding.
   */
  private final Provider<GetEventMatchDefinitionUseCase> getEventMatchDefinitionUseCaseProvider;

  public GetTorneRoDefinitionsUseCase_Factory(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<GetEventMatchDefinitionUseCase> getEventMatchDefinitionUseCaseProvider) {
    this.torneRoDefinitionsRepositoryProvider = torneRoDefinitionsRepositoryProvider;
    this.getEventMatchDefinitionUseCaseProvider = getEventMatchDefinitionUseCaseProvider;
  }

  @Override
  public GetTorneRoDefinitionsUseCase get() {
    return newInstance(torneRoDefinitionsRepositoryProvider.get(), getEventMatchDefinitionUseCaseProvider.get());
  }

  /**
   * create and the public constructor are interchangeable. A factory made here can serve
   * GetFantasticStandingsUseCase_Factory as its definitions provider, since a Factory is a
   * Provider.
   */
  public static GetTorneRoDefinitionsUseCase_Factory create(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<GetEventMatchDefinitionUseCase> getEventMatchDefinitionUseCaseProvider) {
    return new GetTorneRoDefinitionsUseCase_Factory(torneRoDefinitionsRepositoryProvider, getEventMatchDefinitionUseCaseProvider);
  }

  public static GetTorneRoDefinitionsUseCase newInstance(
      TorneRoRepository torneRoDefinitionsRepository,
      GetEventMatchDefinitionUseCase getEventMatchDefinitionUseCase) {
    return new GetTorneRoDefinitionsUseCase(torneRoDefinitionsRepository, getEventMatchDefinitionUseCase);
  }
}
