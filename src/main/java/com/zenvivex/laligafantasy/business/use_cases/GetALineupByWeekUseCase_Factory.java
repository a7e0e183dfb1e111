/*
 * Creates GetALineupByWeekUseCase instances from three providers: the lineup-week repository, the
 * premium-feature-state use case and GetElleLioUseCase. Each get() fetches one value from every
 * provider and hands them through newInstance to the use-case constructor, giving a new use case
 * per call. Only the providers are stored, and no lineup data passes through this factory.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import lineup.LineupWeekRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetALineupByWeekUseCase_Factory implements Factory<GetALineupByWeekUseCase> {
  private final Provider<LineupWeekRepository> lineupsRepositoryProvider;

  private final Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider;

  private final Provider<GetElleLioUseCase> getElleLioUseCaseProvider;

  public GetALineupByWeekUseCase_Factory(
      Provider<LineupWeekRepository> lineupsRepositoryProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider,
      Provider<GetElleLioUseCase> getElleLioUseCaseProvider) {
    this.lineupsRepositoryProvider = lineupsRepositoryProvider;
    this.getPremiumFeatureStateUseCaseProvider = getPremiumFeatureStateUseCaseProvider;
    this.getElleLioUseCaseProvider = getElleLioUseCaseProvider;
  }

  @Override
  public GetALineupByWeekUseCase get() {
    // The order must match newInstance and the constructor: repository, then the
    // premium-feature-state use case, then GetElleLioUseCase. The providers are read only at this
    // point, not when the factory is created.
    return newInstance(lineupsRepositoryProvider.get(), getPremiumFeatureStateUseCaseProvider.get(), getElleLioUseCaseProvider.get());
  }

  public static GetALineupByWeekUseCase_Factory create(
      Provider<LineupWeekRepository> lineupsRepositoryProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider,
      Provider<GetElleLioUseCase> getElleLioUseCaseProvider) {
    return new GetALineupByWeekUseCase_Factory(lineupsRepositoryProvider, getPremiumFeatureStateUseCaseProvider, getElleLioUseCaseProvider);
  }

  public static GetALineupByWeekUseCase newInstance(LineupWeekRepository lineupsRepository,
      GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase,
      GetElleLioUseCase getElleLioUseCase) {
    return new GetALineupByWeekUseCase(lineupsRepository, getPremiumFeatureStateUseCase, getElleLioUseCase);
  }
}
