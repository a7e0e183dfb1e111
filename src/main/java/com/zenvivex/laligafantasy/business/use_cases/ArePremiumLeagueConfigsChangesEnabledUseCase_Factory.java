/*
 * Supplies ArePremiumLeagueConfigsChangesEnabledUseCase objects from three providers: the current
 * week use case, the server time repository and the premium configuration change restriction hours
 * use case. The factory stores the providers unresolved. get() resolves all three in that order
 * and forwards them to newInstance, which calls the use case constructor. Because nothing is
 * cached here, each get() yields a separate use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import servertime.ServerTimeRepository;

import dagger.internal.Factory;

public final class ArePremiumLeagueConfigsChangesEnabledUseCase_Factory
    implements Factory<ArePremiumLeagueConfigsChangesEnabledUseCase> {
  private final Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<GetPremiumConfigurationsChangesRestrictionHoursUseCase>
      getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider;

  /**
   * No null checks are made, so a null provider is only noticed when get() dereferences it.
   */
  public ArePremiumLeagueConfigsChangesEnabledUseCase_Factory(
      Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<GetPremiumConfigurationsChangesRestrictionHoursUseCase>
          getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider) {
    this.getCurrentWeekUseCaseProvider = getCurrentWeekUseCaseProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider =
        getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider;
  }

  public static ArePremiumLeagueConfigsChangesEnabledUseCase_Factory create(
      Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<GetPremiumConfigurationsChangesRestrictionHoursUseCase>
          getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider) {
    return new ArePremiumLeagueConfigsChangesEnabledUseCase_Factory(
        getCurrentWeekUseCaseProvider,
        serverTimeRepositoryProvider,
        getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider);
  }

  /**
   * Usable without providers when a caller already has the three collaborators; the parameter
   * order of week, server time and restriction hours must match the use case constructor.
   */
  public static ArePremiumLeagueConfigsChangesEnabledUseCase newInstance(
      GetCurrentWeekUseCase getCurrentWeekUseCase,
      ServerTimeRepository serverTimeRepository,
      GetPremiumConfigurationsChangesRestrictionHoursUseCase
          getPremiumConfigurationsChangesRestrictionHoursUseCase) {
    return new ArePremiumLeagueConfigsChangesEnabledUseCase(
        getCurrentWeekUseCase,
        serverTimeRepository,
        getPremiumConfigurationsChangesRestrictionHoursUseCase);
  }

  @Override
  public ArePremiumLeagueConfigsChangesEnabledUseCase get() {
    // Resolution follows the argument list, so a provider with side effects on get() runs before
    // the ones listed after it.
    return newInstance(
        getCurrentWeekUseCaseProvider.get(),
        serverTimeRepositoryProvider.get(),
        getPremiumConfigurationsChangesRestrictionHoursUseCaseProvider.get());
  }
}
