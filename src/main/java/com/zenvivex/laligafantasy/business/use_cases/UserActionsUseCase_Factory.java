/*
 * Supplies UserActionsUseCase to Dagger, built from a PromotionRepository that get fetches from
 * its provider on each call and passes to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import promotion.PromotionRepository;
import dagger.internal.Factory;

public final class UserActionsUseCase_Factory implements Factory<UserActionsUseCase> {
  /**
   * Despite the field name, this provider yields a PromotionRepository, the single dependency the
   * use case receives.
   */
  private final Provider<PromotionRepository> userActionsRepositoryProvider;

  public UserActionsUseCase_Factory(Provider<PromotionRepository> userActionsRepositoryProvider) {
    this.userActionsRepositoryProvider = userActionsRepositoryProvider;
  }

  public static UserActionsUseCase_Factory create(
      Provider<PromotionRepository> userActionsRepositoryProvider) {
    return new UserActionsUseCase_Factory(userActionsRepositoryProvider);
  }

  public static UserActionsUseCase newInstance(PromotionRepository userActionsRepository) {
    return new UserActionsUseCase(userActionsRepository);
  }

  @Override
  public UserActionsUseCase get() {
    return newInstance(userActionsRepositoryProvider.get());
  }
}
