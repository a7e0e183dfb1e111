/*
 * Builds AnalyticsUseCase objects from four providers: an AnalyticsTracker, a UserRepository, a
 * GetCurrentLeagueUseCase and a GetGuestIdUseCase. get() reads each provider once per call, in
 * that order, and hands the values to newInstance, which calls the constructor. create only wraps
 * the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases.analytics;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.GetGuestIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Factory;

public final class AnalyticsUseCase_Factory implements Factory<AnalyticsUseCase> {
  /**
   * The slot is typed AnalyticsTracker even though it is named as a repository; the type is what
   * it receives.
   */
  private final Provider<AnalyticsTracker> analyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider;

  public AnalyticsUseCase_Factory(Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getGuestIdUseCaseProvider = getGuestIdUseCaseProvider;
  }

  @Override
  public AnalyticsUseCase get() {
    // Every call yields a new AnalyticsUseCase and four fresh provider reads, so two calls make
    // eight reads.
    return newInstance(analyticsRepositoryProvider.get(), userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), getGuestIdUseCaseProvider.get());
  }

  public static AnalyticsUseCase_Factory create(
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetGuestIdUseCase> getGuestIdUseCaseProvider) {
    // No provider is read here; construction waits until get().
    return new AnalyticsUseCase_Factory(analyticsRepositoryProvider, userRepositoryProvider, getCurrentLeagueUseCaseProvider, getGuestIdUseCaseProvider);
  }

  public static AnalyticsUseCase newInstance(AnalyticsTracker analyticsRepository,
      UserRepository userRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetGuestIdUseCase getGuestIdUseCase) {
    // The four arguments go to the constructor unchanged; keep this order in line with the fields,
    // create and get() when a dependency is added.
    return new AnalyticsUseCase(analyticsRepository, userRepository, getCurrentLeagueUseCase, getGuestIdUseCase);
  }
}
