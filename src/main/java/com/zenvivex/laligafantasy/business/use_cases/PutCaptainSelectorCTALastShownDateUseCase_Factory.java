/*
 * Dagger factory for PutCaptainSelectorCTALastShownDateUseCase that holds one repository provider.
 * get() asks that provider on each call and builds the use case through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.repository.source.captainselector.CaptainSelectorCTARepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutCaptainSelectorCTALastShownDateUseCase_Factory implements Factory<PutCaptainSelectorCTALastShownDateUseCase> {
  private final Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider;

  public PutCaptainSelectorCTALastShownDateUseCase_Factory(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
  }

  @Override
  public PutCaptainSelectorCTALastShownDateUseCase get() {
    // Every call produces a new use case; the repository it receives may be shared, depending on
    // how the provider is bound.
    return newInstance(captainSelectorCTARepositoryProvider.get());
  }

  public static PutCaptainSelectorCTALastShownDateUseCase_Factory create(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    return new PutCaptainSelectorCTALastShownDateUseCase_Factory(captainSelectorCTARepositoryProvider);
  }

  /**
   * Constructs the use case directly from a ready repository; get() uses it, and it can be called
   * without a provider.
   */
  public static PutCaptainSelectorCTALastShownDateUseCase newInstance(
      CaptainSelectorCTARepository captainSelectorCTARepository) {
    return new PutCaptainSelectorCTALastShownDateUseCase(captainSelectorCTARepository);
  }
}
