/*
 * Builds GetDestinationScreenAfterLoginUseCase for dependency injection from three providers:
 * UserRepository, HasUserAcceptedLatestBroadcasterBradeVikUseCase and
 * AreThereAnyUserConsentsPendingToShowUseCase. The constructor and create() only store them. get()
 * resolves all three and passes them to newInstance, which forwards them unchanged and in the same
 * order to the use case constructor. Because the three parameter types differ, a reordered call
 * fails to compile instead of wiring the wrong dependency. Each get() call resolves every provider
 * again and returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.AreThereAnyUserConsentsPendingToShowUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.HasUserAcceptedLatestBroadcasterBradeVikUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetDestinationScreenAfterLoginUseCase_Factory implements Factory<GetDestinationScreenAfterLoginUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HasUserAcceptedLatestBroadcasterBradeVikUseCase> hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider;

  private final Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider;

  /**
   * No provider is checked for null here, so a null provider shows up as a NullPointerException
   * only when get() dereferences it.
   */
  public GetDestinationScreenAfterLoginUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<HasUserAcceptedLatestBroadcasterBradeVikUseCase> hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider,
      Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider = hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider;
    this.areThereAnyUserConsentsPendingToShowUseCaseProvider = areThereAnyUserConsentsPendingToShowUseCaseProvider;
  }

  @Override
  public GetDestinationScreenAfterLoginUseCase get() {
    // The providers are resolved left to right, starting with the user repository. If the second
    // provider throws, the consents provider is never asked.
    return newInstance(userRepositoryProvider.get(), hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider.get(), areThereAnyUserConsentsPendingToShowUseCaseProvider.get());
  }

  public static GetDestinationScreenAfterLoginUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HasUserAcceptedLatestBroadcasterBradeVikUseCase> hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider,
      Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider) {
    return new GetDestinationScreenAfterLoginUseCase_Factory(userRepositoryProvider, hasUserAcceptedLatestBroadcasterBradeVikUseCaseProvider, areThereAnyUserConsentsPendingToShowUseCaseProvider);
  }

  public static GetDestinationScreenAfterLoginUseCase newInstance(UserRepository userRepository,
      HasUserAcceptedLatestBroadcasterBradeVikUseCase hasUserAcceptedLatestBroadcasterBradeVikUseCase,
      AreThereAnyUserConsentsPendingToShowUseCase areThereAnyUserConsentsPendingToShowUseCase) {
    return new GetDestinationScreenAfterLoginUseCase(userRepository, hasUserAcceptedLatestBroadcasterBradeVikUseCase, areThereAnyUserConsentsPendingToShowUseCase);
  }
}
