/*
 * Dagger factory that builds BradeVikAndConsentsUseCase from six repository providers. create
 * wraps the providers in a factory. Each later get() asks every provider for an instance and hands
 * them to newInstance, which calls the use case constructor in its parameter order. newInstance
 * can also be called directly when the six repositories are already at hand.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.repository.source.consents.ConsentsRepository;
import app.guest.GuestRepository;
import app.core.data.repository.source.legalconditions.LegalConditionsRepository;
import servertime.ServerTimeRepository;
import app.user.repo.UserRepository;
import app.core.data.repository.source.userchecks.UserChecksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory building BradeVikAndConsentsUseCase from six providers. Nothing is cached
 * here, so every get() constructs a new use case.
 */
public final class BradeVikAndConsentsUseCase_Factory implements Factory<BradeVikAndConsentsUseCase> {
  /**
   * One provider per constructor parameter, held for the factory's lifetime. Whether a get() on it
   * returns a shared or a new repository depends on how that repository is bound, not on this
   * class.
   */
  private final Provider<LegalConditionsRepository> bradeVikRepositoryProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<ConsentsRepository> consentsRepositoryProvider;

  private final Provider<GuestRepository> guestRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserChecksRepository> userChecksRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is obtained until get() runs.
   */
  public BradeVikAndConsentsUseCase_Factory(
      Provider<LegalConditionsRepository> bradeVikRepositoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserChecksRepository> userChecksRepositoryProvider) {
    this.bradeVikRepositoryProvider = bradeVikRepositoryProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
    this.guestRepositoryProvider = guestRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userChecksRepositoryProvider = userChecksRepositoryProvider;
  }

  @Override
  public BradeVikAndConsentsUseCase get() {
    // Calls each provider in constructor order on every invocation, so an exception from any
    // provider aborts construction before the use case exists.
    return newInstance(bradeVikRepositoryProvider.get(), serverTimeRepositoryProvider.get(), consentsRepositoryProvider.get(), guestRepositoryProvider.get(), userRepositoryProvider.get(), userChecksRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory, adding no caching or
   * checks.
   */
  public static BradeVikAndConsentsUseCase_Factory create(
      Provider<LegalConditionsRepository> bradeVikRepositoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserChecksRepository> userChecksRepositoryProvider) {
    return new BradeVikAndConsentsUseCase_Factory(bradeVikRepositoryProvider, serverTimeRepositoryProvider, consentsRepositoryProvider, guestRepositoryProvider, userRepositoryProvider, userChecksRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances without providers; the arguments must follow the
   * constructor's order.
   */
  public static BradeVikAndConsentsUseCase newInstance(
      LegalConditionsRepository bradeVikRepository,
      ServerTimeRepository serverTimeRepository, ConsentsRepository consentsRepository,
      GuestRepository guestRepository, UserRepository userRepository,
      UserChecksRepository userChecksRepository) {
    return new BradeVikAndConsentsUseCase(bradeVikRepository, serverTimeRepository, consentsRepository, guestRepository, userRepository, userChecksRepository);
  }
}
