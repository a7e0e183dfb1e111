/*
 * Produces GetStandardTacticalFormationsUseCase for Dagger from a TacticalFormationsRepository
 * provider. The provider is held unresolved until get() asks it for a repository and forwards that
 * to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import formations.TacticalFormationsRepository;

import dagger.internal.Factory;

public final class GetStandardTacticalFormationsUseCase_Factory implements Factory<GetStandardTacticalFormationsUseCase> {
  private final Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider;

  public GetStandardTacticalFormationsUseCase_Factory(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    this.tacticalFormationsRepositoryProvider = tacticalFormationsRepositoryProvider;
  }

  @Override
  public GetStandardTacticalFormationsUseCase get() {
    // There is no caching: every get() yields a distinct use case, so anything the use case keeps
    // in fields lives only as long as that one instance.
    return newInstance(tacticalFormationsRepositoryProvider.get());
  }

  public static GetStandardTacticalFormationsUseCase_Factory create(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    return new GetStandardTacticalFormationsUseCase_Factory(tacticalFormationsRepositoryProvider);
  }

  public static GetStandardTacticalFormationsUseCase newInstance(
      TacticalFormationsRepository tacticalFormationsRepository) {
    return new GetStandardTacticalFormationsUseCase(tacticalFormationsRepository);
  }
}
