/*
 * Dagger factory for InvalidateCurrentLeagueConfigurationsUseCase with one repository provider.
 * create and the constructor only store the provider; get() resolves it and calls newInstance,
 * which runs the use case constructor, so a null from the provider fails there.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.data.repository.leagueconfiguration.CurrentLeagueConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateCurrentLeagueConfigurationsUseCase_Factory implements Factory<InvalidateCurrentLeagueConfigurationsUseCase> {
  private final Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider;

  public InvalidateCurrentLeagueConfigurationsUseCase_Factory(
      Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider) {
    this.currentLeagueConfigurationsRepositoryProvider = currentLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public InvalidateCurrentLeagueConfigurationsUseCase get() {
    // Each call queries the provider again and builds a separate use case object.
    return newInstance(currentLeagueConfigurationsRepositoryProvider.get());
  }

  public static InvalidateCurrentLeagueConfigurationsUseCase_Factory create(
      Provider<CurrentLeagueConfigurationsRepository> currentLeagueConfigurationsRepositoryProvider) {
    return new InvalidateCurrentLeagueConfigurationsUseCase_Factory(currentLeagueConfigurationsRepositoryProvider);
  }

  /**
   * Skips the provider so a caller can pass an already-resolved repository directly; get() uses
   * the same path, so construction stays in one place.
   */
  public static InvalidateCurrentLeagueConfigurationsUseCase newInstance(
      CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository) {
    return new InvalidateCurrentLeagueConfigurationsUseCase(currentLeagueConfigurationsRepository);
  }
}
