/*
 * Supplies UpdateUserConsentsUseCase objects from one ConsentRepository provider, creating a new
 * use case through newInstance on every get().
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.consent.ConsentRepository;

public final class UpdateUserConsentsUseCase_Factory implements Factory<UpdateUserConsentsUseCase> {
  private final Provider<ConsentRepository> dspConsentsRepositoryProvider;

  public UpdateUserConsentsUseCase_Factory(
      Provider<ConsentRepository> dspConsentsRepositoryProvider) {
    this.dspConsentsRepositoryProvider = dspConsentsRepositoryProvider;
  }

  @Override
  public UpdateUserConsentsUseCase get() {
    return newInstance(dspConsentsRepositoryProvider.get());
  }

  public static UpdateUserConsentsUseCase_Factory create(
      Provider<ConsentRepository> dspConsentsRepositoryProvider) {
    return new UpdateUserConsentsUseCase_Factory(dspConsentsRepositoryProvider);
  }

  /**
   * The only construction path, used by get() as well as by callers holding a repository already,
   * so the use case is always built the same way.
   */
  public static UpdateUserConsentsUseCase newInstance(ConsentRepository dspConsentsRepository) {
    return new UpdateUserConsentsUseCase(dspConsentsRepository);
  }
}
