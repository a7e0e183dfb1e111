/*
 * Supplies HasLastBroadcasterBradeVikAcceptedUseCase to Dagger by holding one provider per
 * constructor dependency and resolving them only when an instance is requested. create and the
 * constructor just store the providers. get resolves all of them and forwards the values to
 * newInstance, which invokes the use case constructor directly. The parameter order is the same in
 * the constructor, create, newInstance and the use case constructor, and each step relies on that
 * match.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster.InvalidateBroadcasterConsentsCachesUseCase;

import app.core.data.sources.repositories.legalconditions.acceptance.broadcaster.LegalConditionsAcceptanceBroadcasterRepository;
import app.core.data.sources.repositories.legalconditions.lastversion.broadcaster.LegalConditionsLastVersionBroadcasterRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds HasLastBroadcasterBradeVikAcceptedUseCase from six providers.
 */
public final class HasLastBroadcasterBradeVikAcceptedUseCase_Factory implements Factory<HasLastBroadcasterBradeVikAcceptedUseCase> {
  /**
   * Each field holds a provider rather than a resolved value, so the dependency is looked up again
   * on every get call rather than when the factory is created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<LegalConditionsLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider;

  private final Provider<LegalConditionsAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider;

  private final Provider<InvalidateBroadcasterBradeVikCachesUseCase> invalidateBroadcasterBradeVikCachesUseCaseProvider;

  private final Provider<InvalidateBroadcasterConsentsCachesUseCase> invalidateBroadcasterConsentsCachesUseCaseProvider;

  /**
   * Stores the six providers in the given order without calling them, leaving resolution to get.
   */
  public HasLastBroadcasterBradeVikAcceptedUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<LegalConditionsLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<LegalConditionsAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider,
      Provider<InvalidateBroadcasterBradeVikCachesUseCase> invalidateBroadcasterBradeVikCachesUseCaseProvider,
      Provider<InvalidateBroadcasterConsentsCachesUseCase> invalidateBroadcasterConsentsCachesUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.bradeVikLastVersionBroadcasterRepositoryProvider = bradeVikLastVersionBroadcasterRepositoryProvider;
    this.bradeVikAcceptanceBroadcasterRepositoryProvider = bradeVikAcceptanceBroadcasterRepositoryProvider;
    this.invalidateBroadcasterBradeVikCachesUseCaseProvider = invalidateBroadcasterBradeVikCachesUseCaseProvider;
    this.invalidateBroadcasterConsentsCachesUseCaseProvider = invalidateBroadcasterConsentsCachesUseCaseProvider;
  }

  @Override
  public HasLastBroadcasterBradeVikAcceptedUseCase get() {
    // Every call resolves all six providers and constructs a fresh use case. Whether the
    // dependencies themselves are shared depends on what each provider returns.
    return newInstance(userRepositoryProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get(), bradeVikLastVersionBroadcasterRepositoryProvider.get(), bradeVikAcceptanceBroadcasterRepositoryProvider.get(), invalidateBroadcasterBradeVikCachesUseCaseProvider.get(), invalidateBroadcasterConsentsCachesUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory for the given
   * providers.
   */
  public static HasLastBroadcasterBradeVikAcceptedUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<LegalConditionsLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<LegalConditionsAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider,
      Provider<InvalidateBroadcasterBradeVikCachesUseCase> invalidateBroadcasterBradeVikCachesUseCaseProvider,
      Provider<InvalidateBroadcasterConsentsCachesUseCase> invalidateBroadcasterConsentsCachesUseCaseProvider) {
    return new HasLastBroadcasterBradeVikAcceptedUseCase_Factory(userRepositoryProvider, getAppConfigValueIfEnabledUseCaseProvider, bradeVikLastVersionBroadcasterRepositoryProvider, bradeVikAcceptanceBroadcasterRepositoryProvider, invalidateBroadcasterBradeVikCachesUseCaseProvider, invalidateBroadcasterConsentsCachesUseCaseProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, skipping the providers. The
   * argument order must match the use case constructor, which takes the user repository first and
   * the consents cache invalidation use case last.
   */
  public static HasLastBroadcasterBradeVikAcceptedUseCase newInstance(UserRepository userRepository,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      LegalConditionsLastVersionBroadcasterRepository bradeVikLastVersionBroadcasterRepository,
      LegalConditionsAcceptanceBroadcasterRepository bradeVikAcceptanceBroadcasterRepository,
      InvalidateBroadcasterBradeVikCachesUseCase invalidateBroadcasterBradeVikCachesUseCase,
      InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase) {
    return new HasLastBroadcasterBradeVikAcceptedUseCase(userRepository, getAppConfigValueIfEnabledUseCase, bradeVikLastVersionBroadcasterRepository, bradeVikAcceptanceBroadcasterRepository, invalidateBroadcasterBradeVikCachesUseCase, invalidateBroadcasterConsentsCachesUseCase);
  }
}
