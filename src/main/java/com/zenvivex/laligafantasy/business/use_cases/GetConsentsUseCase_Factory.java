/*
 * Supplies GetConsentsUseCase instances to Dagger through its Factory interface. get() reads each
 * of the three providers and passes the values, in constructor order, to newInstance, so every
 * call builds a new use case. Whether the repositories themselves are shared depends on the
 * providers. create() only wraps the providers, and newInstance() constructs the use case directly
 * for callers that already hold the repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.guest.GuestRepository;
import app.user.repo.UserRepository;
import app.fantasy.data.source.repository.consents.ConsentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConsentsUseCase_Factory implements Factory<GetConsentsUseCase> {
  private final Provider<ConsentsRepository> consentsRepositoryProvider;

  private final Provider<GuestRepository> guestRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetConsentsUseCase_Factory(Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.consentsRepositoryProvider = consentsRepositoryProvider;
    this.guestRepositoryProvider = guestRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetConsentsUseCase get() {
    return newInstance(consentsRepositoryProvider.get(), guestRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetConsentsUseCase_Factory create(
      Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetConsentsUseCase_Factory(consentsRepositoryProvider, guestRepositoryProvider, userRepositoryProvider);
  }

  public static GetConsentsUseCase newInstance(ConsentsRepository consentsRepository,
      GuestRepository guestRepository, UserRepository userRepository) {
    return new GetConsentsUseCase(consentsRepository, guestRepository, userRepository);
  }
}
