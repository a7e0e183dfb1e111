/*
 * Builds GetPremiumAndStandardTacticalFormationsUseCase around a TacticalFormationsRepository. The
 * repository is drawn from its provider on each get() and passed to the use case constructor
 * through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import formations.TacticalFormationsRepository;

import dagger.internal.Factory;

public final class GetPremiumAndStandardTacticalFormationsUseCase_Factory implements Factory<GetPremiumAndStandardTacticalFormationsUseCase> {
  /**
   * The only state the factory holds; it is final, so the repository source cannot change after
   * construction.
   */
  private final Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider;

  public GetPremiumAndStandardTacticalFormationsUseCase_Factory(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    this.tacticalFormationsRepositoryProvider = tacticalFormationsRepositoryProvider;
  }

  @Override
  public GetPremiumAndStandardTacticalFormationsUseCase get() {
    // A fresh use case is made on each call, and the repository it receives is whatever the
    // provider returns at that moment.
    return newInstance(tacticalFormationsRepositoryProvider.get());
  }

  public static GetPremiumAndStandardTacticalFormationsUseCase_Factory create(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    return new GetPremiumAndStandardTacticalFormationsUseCase_Factory(tacticalFormationsRepositoryProvider);
  }

  public static GetPremiumAndStandardTacticalFormationsUseCase newInstance(
      TacticalFormationsRepository tacticalFormationsRepository) {
    return new GetPremiumAndStandardTacticalFormationsUseCase(tacticalFormationsRepository);
  }
}
