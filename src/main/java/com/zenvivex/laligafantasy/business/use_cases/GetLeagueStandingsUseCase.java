/*
 * Loads fantasy rankings for the current league, either for the whole season or for one week. Both
 * methods first read the current league id from CurrentLeaguesRepository and then chain that id
 * into LeagueRankingRepository. Each call also writes a debug log line when the Single is built.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking;

import fantasy.data.core.domain.repositories.leagueranking.LeagueRankingRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import javax.inject.Inject;

public final class GetLeagueStandingsUseCase {
  private final CurrentLeaguesRepository currentLeaguesRepository;

  private final LeagueRankingRepository leagueRankingRepository;

  @Inject
  public GetLeagueStandingsUseCase(CurrentLeaguesRepository currentLeaguesRepository,
      LeagueRankingRepository leagueRankingRepository) {
    Intrinsics.checkNotNullParameter(currentLeaguesRepository, "currentLeaguesRepository");
    Intrinsics.checkNotNullParameter(leagueRankingRepository, "leagueRankingRepository");
    this.currentLeaguesRepository = currentLeaguesRepository;
    this.leagueRankingRepository = leagueRankingRepository;
  }

  public final Single<List<FantasyRanking>> getTotalStandings() {
    // The log line is written when the method is called, before any subscription, and names
    // getCurrentLeagueId even though rankings are also loaded.
    Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(GetLeagueStandingsUseCase.class).getSimpleName() + " -> getCurrentLeagueId()");
    // flatMap starts the ranking request only after an id is emitted; if getCurrentLeagueId fails,
    // the error is passed on and leagueRankingRepository.get is never called.
    Single<List<FantasyRanking>> result = currentLeaguesRepository.getCurrentLeagueId().flatMap((it) -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return leagueRankingRepository.get(it);
    });
    Intrinsics.checkNotNullExpressionValue(result, "currentLeaguesRepository.getCurrentLeagueId()\n            .flatMap { leagueRankingRepository.get(it) }");
    return result;
  }

  public final Single<List<FantasyRanking>> getWeekStandings(int week) {
    // Uses the same text as getTotalStandings, so the two calls cannot be told apart in the log.
    Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(GetLeagueStandingsUseCase.class).getSimpleName() + " -> getCurrentLeagueId()");
    Single<List<FantasyRanking>> result = currentLeaguesRepository.getCurrentLeagueId().flatMap((it) -> {
      Intrinsics.checkNotNullParameter(it, "it");
      // week is captured from the method argument and passed on with no range check; for example,
      // week 5 with league id "L1" calls retrieveByWeek("L1", 5).
      return leagueRankingRepository.retrieveByWeek(it, week);
    });
    Intrinsics.checkNotNullExpressionValue(result, "currentLeaguesRepository.getCurrentLeagueId()\n            .flatMap { leagueRankingRepository.retrieveByWeek(it, week) }");
    return result;
  }
}
