/*
 * Wires UpdateCyvaVanUseCase into Dagger from a CyvaVanRepository provider and a
 * GetCurrentLeagueUseCase provider. The constructor and create() just keep both providers. get()
 * asks each one for a value and hands the pair to newInstance(), which calls the use case
 * constructor. Each get() builds a new use case, and the factory itself calls no methods on either
 * dependency.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import cyvaVan.CyvaVanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies UpdateCyvaVanUseCase. The current-league dependency arrives as a use case
 * rather than a league value, so no league is fixed when the use case is constructed.
 */
public final class UpdateCyvaVanUseCase_Factory implements Factory<UpdateCyvaVanUseCase> {
  /**
   * The repository is requested from this provider only inside get(), once per call.
   */
  private final Provider<CyvaVanRepository> cyvaVanRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public UpdateCyvaVanUseCase_Factory(
      Provider<CyvaVanRepository> cyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  public static UpdateCyvaVanUseCase_Factory create(
      Provider<CyvaVanRepository> cyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new UpdateCyvaVanUseCase_Factory(cyvaVanRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  public static UpdateCyvaVanUseCase newInstance(
      CyvaVanRepository cyvaVanRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new UpdateCyvaVanUseCase(cyvaVanRepository, getCurrentLeagueUseCase);
  }

  @Override
  public UpdateCyvaVanUseCase get() {
    // Repository first, current-league use case second, in the order the constructor declares
    // them.
    return newInstance(cyvaVanRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }
}
