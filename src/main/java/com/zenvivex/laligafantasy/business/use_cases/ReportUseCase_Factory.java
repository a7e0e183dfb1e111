/*
 * Builds ReportUseCase objects from five providers: one for GetCurrentLeagueIdUseCase, two
 * separate providers of RankingRepository, one for ReportRepository and one for the refresh use
 * case. get pulls a value from each provider and passes them to newInstance, which calls the
 * ReportUseCase constructor in the same fixed order. Nothing is cached, so each call yields a new
 * use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase;

import javax.inject.Provider;

import app.ranking.RankingRepository;

import dagger.internal.Factory;

import reports.ReportRepository;

public final class ReportUseCase_Factory implements Factory<ReportUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  /**
   * This field and rankingRepositoryProvider both carry RankingRepository, so the compiler cannot
   * tell them apart. Swapping them in the constructor, create, newInstance or get still compiles,
   * but each slot of ReportUseCase would then receive the other provider's value.
   */
  private final Provider<RankingRepository> leagueRankingRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase>
      refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * Keeps the providers as given, with no null checks and no calls to get; problems with a
   * provider show up only when get runs.
   */
  public ReportUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase>
          refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<RankingRepository> rankingRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider =
        refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  /**
   * Forwards the five providers to the constructor in identical order; the two RankingRepository
   * providers must keep positions two and five here as well.
   */
  public static ReportUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<RankingRepository> leagueRankingRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase>
          refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider,
      Provider<RankingRepository> rankingRepositoryProvider) {
    return new ReportUseCase_Factory(
        getCurrentLeagueIdUseCaseProvider, leagueRankingRepositoryProvider, reportRepositoryProvider, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider, rankingRepositoryProvider);
  }

  /**
   * The second and fifth parameters share the RankingRepository type, and the use case receives
   * them by position, so leagueRankingRepository stays second and rankingRepository stays last.
   * Nothing here stops the same instance from being passed to both.
   */
  public static ReportUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      RankingRepository leagueRankingRepository, ReportRepository reportRepository,
      RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
      RankingRepository rankingRepository) {
    return new ReportUseCase(getCurrentLeagueIdUseCase, leagueRankingRepository, reportRepository, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase, rankingRepository);
  }

  @Override
  public ReportUseCase get() {
    // Providers are called left to right in field order on every call; a throw from any of them
    // stops construction and skips the remaining providers.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), leagueRankingRepositoryProvider.get(), reportRepositoryProvider.get(), refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider.get(), rankingRepositoryProvider.get());
  }
}
