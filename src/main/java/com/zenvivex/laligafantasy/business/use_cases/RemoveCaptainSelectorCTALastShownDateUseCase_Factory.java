/*
 * Builds RemoveCaptainSelectorCTALastShownDateUseCase instances for dagger. create wraps a
 * repository Provider in a new factory, and get asks that Provider for a repository and passes it
 * to newInstance. newInstance calls the constructor directly, for callers that already hold a
 * repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.captain.CaptainSelectorCTARepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCaptainSelectorCTALastShownDateUseCase_Factory implements Factory<RemoveCaptainSelectorCTALastShownDateUseCase> {
  private final Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider;

  public RemoveCaptainSelectorCTALastShownDateUseCase_Factory(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
  }

  @Override
  public RemoveCaptainSelectorCTALastShownDateUseCase get() {
    // Each get call builds a new use case. Whether the repository it receives is shared between
    // calls depends on the Provider given to create.
    return newInstance(captainSelectorCTARepositoryProvider.get());
  }

  public static RemoveCaptainSelectorCTALastShownDateUseCase_Factory create(
      Provider<CaptainSelectorCTARepository> captainSelectorCTARepositoryProvider) {
    return new RemoveCaptainSelectorCTALastShownDateUseCase_Factory(captainSelectorCTARepositoryProvider);
  }

  public static RemoveCaptainSelectorCTALastShownDateUseCase newInstance(
      CaptainSelectorCTARepository captainSelectorCTARepository) {
    return new RemoveCaptainSelectorCTALastShownDateUseCase(captainSelectorCTARepository);
  }
}
