/*
 * Supplies SupportUseCase to Dagger from two providers, one for ZendeskRepository and one for
 * UserRepository. create() and the constructor only store the providers. get() resolves both,
 * ZendeskRepository first, and passes them to newInstance(), so a new use case is built on each
 * call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import support.ZendeskRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SupportUseCase_Factory implements Factory<SupportUseCase> {
  private final Provider<ZendeskRepository> zendeskRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SupportUseCase_Factory(Provider<ZendeskRepository> zendeskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SupportUseCase_Factory create(Provider<ZendeskRepository> zendeskRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SupportUseCase_Factory(zendeskRepositoryProvider, userRepositoryProvider);
  }

  public static SupportUseCase newInstance(ZendeskRepository zendeskRepository,
      UserRepository userRepository) {
    return new SupportUseCase(zendeskRepository, userRepository);
  }

  @Override
  public SupportUseCase get() {
    // Argument order matches the SupportUseCase constructor: support repository first, then user
    // repository.
    return newInstance(zendeskRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
