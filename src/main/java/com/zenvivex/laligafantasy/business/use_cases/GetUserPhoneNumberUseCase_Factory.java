/*
 * Creates GetUserPhoneNumberUseCase for Dagger, holding only a UserRepository provider that get()
 * resolves afresh each time before building a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetUserPhoneNumberUseCase_Factory implements Factory<GetUserPhoneNumberUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserPhoneNumberUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserPhoneNumberUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the graph can be set up before any repository
   * exists; resolution waits for get().
   */
  public static GetUserPhoneNumberUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserPhoneNumberUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserPhoneNumberUseCase newInstance(UserRepository userRepository) {
    return new GetUserPhoneNumberUseCase(userRepository);
  }
}
