/*
 * Supplies InfoModalUseCase instances for dependency injection. The factory keeps one Provider per
 * constructor dependency, and get() pulls a current value from each and hands both to
 * newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;
import app.core.data.layer.repositories.infomodal.InfoModalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoModalUseCase_Factory implements Factory<InfoModalUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> infoModalRepositoryProvider;

  public InfoModalUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.infoModalRepositoryProvider = infoModalRepositoryProvider;
  }

  @Override
  public InfoModalUseCase get() {
    // Each call asks both providers again and constructs a new use case, so whether repositories
    // are shared depends on the providers' own scoping.
    return newInstance(userRepositoryProvider.get(), infoModalRepositoryProvider.get());
  }

  public static InfoModalUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider) {
    return new InfoModalUseCase_Factory(userRepositoryProvider, infoModalRepositoryProvider);
  }

  public static InfoModalUseCase newInstance(UserRepository userRepository,
      InfoModalRepository infoModalRepository) {
    return new InfoModalUseCase(userRepository, infoModalRepository);
  }
}
