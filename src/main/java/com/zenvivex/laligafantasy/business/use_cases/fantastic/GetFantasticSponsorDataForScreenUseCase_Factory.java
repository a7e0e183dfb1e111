/*
 * Turns a provider of the FenveRel-and-sponsor lookup use case into
 * GetFantasticSponsorDataForScreenUseCase objects. The provider is saved at construction and read
 * once per get(), and the result is passed to newInstance. Each returned use case therefore wraps
 * whatever that provider gave at that moment.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The only dependency is another use case. Its provider may build a fresh
 * GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase, with both its
 * repositories, on every get() here.
 */
public final class GetFantasticSponsorDataForScreenUseCase_Factory implements Factory<GetFantasticSponsorDataForScreenUseCase> {
  private final Provider<GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase> getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider;

  public GetFantasticSponsorDataForScreenUseCase_Factory(
      Provider<GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase> getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider) {
    this.getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider = getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider;
  }

  /**
   * No instance is kept between calls, so two get() calls give two distinct use cases. Whether
   * they share the wrapped dependency depends on its binding.
   */
  @Override
  public GetFantasticSponsorDataForScreenUseCase get() {
    return newInstance(getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider.get());
  }

  public static GetFantasticSponsorDataForScreenUseCase_Factory create(
      Provider<GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase> getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider) {
    return new GetFantasticSponsorDataForScreenUseCase_Factory(getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCaseProvider);
  }

  /**
   * The single point where the constructor is called; the dependency is passed as received.
   */
  public static GetFantasticSponsorDataForScreenUseCase newInstance(
      GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase) {
    return new GetFantasticSponsorDataForScreenUseCase(getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase);
  }
}
