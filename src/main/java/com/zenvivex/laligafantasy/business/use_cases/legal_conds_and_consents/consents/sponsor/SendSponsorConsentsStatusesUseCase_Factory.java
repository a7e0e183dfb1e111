/*
 * Builds SendSponsorConsentsStatusesUseCase instances for Dagger from three providers: two supply
 * a ConsentsStatusesRepository and one supplies a UserRepository. create wraps the providers, and
 * get resolves each provider at call time and hands the values to newInstance, which calls the use
 * case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import app.core.data.sources.repositories.consents.statuses.common.ConsentsStatusesRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSponsorConsentsStatusesUseCase_Factory implements Factory<SendSponsorConsentsStatusesUseCase> {
  /**
   * Both repository providers share the type ConsentsStatusesRepository, so only position tells
   * the sponsor one from the broadcaster one, and swapping them would still compile.
   */
  private final Provider<ConsentsStatusesRepository> consentsStatusesSponsorRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConsentsStatusesRepository> consentsStatusesBroadcasterRepositoryProvider;

  public SendSponsorConsentsStatusesUseCase_Factory(
      Provider<ConsentsStatusesRepository> consentsStatusesSponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesBroadcasterRepositoryProvider) {
    // The providers are stored unresolved, and nothing is fetched until get runs.
    this.consentsStatusesSponsorRepositoryProvider = consentsStatusesSponsorRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
  }

  @Override
  public SendSponsorConsentsStatusesUseCase get() {
    // Every call constructs a new use case, passing arguments in constructor order: sponsor
    // repository, user repository, broadcaster repository.
    return newInstance(consentsStatusesSponsorRepositoryProvider.get(), userRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get());
  }

  public static SendSponsorConsentsStatusesUseCase_Factory create(
      Provider<ConsentsStatusesRepository> consentsStatusesSponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesBroadcasterRepositoryProvider) {
    return new SendSponsorConsentsStatusesUseCase_Factory(consentsStatusesSponsorRepositoryProvider, userRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static SendSponsorConsentsStatusesUseCase newInstance(
      ConsentsStatusesRepository consentsStatusesSponsorRepository, UserRepository userRepository,
      ConsentsStatusesRepository consentsStatusesBroadcasterRepository) {
    return new SendSponsorConsentsStatusesUseCase(consentsStatusesSponsorRepository, userRepository, consentsStatusesBroadcasterRepository);
  }
}
