/*
 * Builds GetPremiumConfigurationsChangesRestrictionHoursUseCase, whose single collaborator is
 * GetAppConfigValueIfEnabledUseCase, supplied by a provider at get() time.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPremiumConfigurationsChangesRestrictionHoursUseCase_Factory implements Factory<GetPremiumConfigurationsChangesRestrictionHoursUseCase> {
  /**
   * The premium feature state factory in this package also takes this provider type, so both use
   * cases depend on the same kind of collaborator.
   */
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetPremiumConfigurationsChangesRestrictionHoursUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetPremiumConfigurationsChangesRestrictionHoursUseCase get() {
    // The provider lookup happens here, not in the constructor, so the factory can exist before
    // the config use case can be built.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetPremiumConfigurationsChangesRestrictionHoursUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetPremiumConfigurationsChangesRestrictionHoursUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetPremiumConfigurationsChangesRestrictionHoursUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetPremiumConfigurationsChangesRestrictionHoursUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
