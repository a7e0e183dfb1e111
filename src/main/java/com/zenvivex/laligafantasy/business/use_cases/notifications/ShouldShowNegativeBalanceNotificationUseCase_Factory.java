/*
 * Supplies ShouldShowNegativeBalanceNotificationUseCase objects built from a single
 * GetInAppNotificationUseCase provider: get resolves the provider, and newInstance calls the
 * constructor, so every get returns a new use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShouldShowNegativeBalanceNotificationUseCase_Factory implements Factory<ShouldShowNegativeBalanceNotificationUseCase> {
  /**
   * Kept unresolved until get runs, so creating the factory asks the provider for nothing.
   */
  private final Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider;

  public ShouldShowNegativeBalanceNotificationUseCase_Factory(
      Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider) {
    this.getInAppNotificationUseCaseProvider = getInAppNotificationUseCaseProvider;
  }

  @Override
  public ShouldShowNegativeBalanceNotificationUseCase get() {
    // The dependency is fetched again on every call; whether it is the same object each time is up
    // to the provider.
    return newInstance(getInAppNotificationUseCaseProvider.get());
  }

  public static ShouldShowNegativeBalanceNotificationUseCase_Factory create(
      Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider) {
    return new ShouldShowNegativeBalanceNotificationUseCase_Factory(getInAppNotificationUseCaseProvider);
  }

  public static ShouldShowNegativeBalanceNotificationUseCase newInstance(
      GetInAppNotificationUseCase getInAppNotificationUseCase) {
    return new ShouldShowNegativeBalanceNotificationUseCase(getInAppNotificationUseCase);
  }
}
