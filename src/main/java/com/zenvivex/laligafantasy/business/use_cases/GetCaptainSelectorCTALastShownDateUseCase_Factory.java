/*
 * Dagger factory for GetCaptainSelectorCTALastShownDateUseCase, with a single
 * CaptainSelectorCTARepository dependency. create wraps the provider in a new factory. get pulls a
 * repository from that provider on every call and builds a new use case through newInstance, so
 * two get calls give two use case objects even if the provider returns the same repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import shared.fantasy.core.data.repositories.captain.CaptainSelectorCTARepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCaptainSelectorCTALastShownDateUseCase_Factory implements Factory<GetCaptainSelectorCTALastShownDateUseCase> {
  private final Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider;

  public GetCaptainSelectorCTALastShownDateUseCase_Factory(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
  }

  @Override
  public GetCaptainSelectorCTALastShownDateUseCase get() {
    return newInstance(captainSelectorCTARepositoryProvider.get());
  }

  public static GetCaptainSelectorCTALastShownDateUseCase_Factory create(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    return new GetCaptainSelectorCTALastShownDateUseCase_Factory(captainSelectorCTARepositoryProvider);
  }

  /**
   * Plain constructor call that needs no provider, for callers that already hold the repository.
   */
  public static GetCaptainSelectorCTALastShownDateUseCase newInstance(
      CaptainSelectorCTARepository captainSelectorCTARepository) {
    return new GetCaptainSelectorCTALastShownDateUseCase(captainSelectorCTARepository);
  }
}
