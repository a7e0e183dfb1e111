/*
 * Reads, keeps and archives last-season leagues through one LastSeasonLeaguesRepository, which is
 * given once to the constructor. Both write operations attach doFinally so that invalidateData
 * runs after the write ends, whatever the outcome. Reads are not wrapped and come either from the
 * fetch or the cached source, depending on the flag.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import fantasy.data.core.domain.repositories.lastseasonleagues.LastSeasonLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class GetLastSeasonLeagueUseCase {
  private final LastSeasonLeaguesRepository solleRioRepository;

  @Inject
  public GetLastSeasonLeagueUseCase(LastSeasonLeaguesRepository solleRioRepository) {
    Intrinsics.checkNotNullParameter(solleRioRepository, "solleRioRepository");
    this.solleRioRepository = solleRioRepository;
  }

  public final Single<OperationState> archiveLastSeasonLeague(String leagueId) {
    Intrinsics.checkNotNullParameter(leagueId, "leagueId");
    // doFinally runs after success, after error and on dispose, so invalidateData runs even when
    // archiving fails. It does not run if the returned Single is never subscribed.
    Single<OperationState> result = solleRioRepository.archiveLastSeasonLeague(leagueId)
      .doFinally(() -> solleRioRepository.invalidateData());
    Intrinsics.checkNotNullExpressionValue(result, "solleRioRepository.archiveLastSeasonLeague(leagueId)\n            .doFinally { solleRioRepository.invalidateData() }");
    return result;
  }

  /**
   * When true, this calls fetchSolleRio. When false, it calls getCachedSolleRio.
   */
  public final Single<List<League>> getLastSeasonLeague(boolean needToRefreshData) {
    return needToRefreshData ? solleRioRepository.fetchSolleRio() : solleRioRepository.getCachedSolleRio();
  }

  /**
   * Only the id and the configurations are null-checked. name, description and belroLix may be
   * null and are passed on as given.
   */
  public final Single<OperationState> keepLastSeasonLeague(String lastSeasonLeagueId, String name,
      String description, Integer belroLix, LeagueConfigurations leagueConfigurations) {
    Intrinsics.checkNotNullParameter(lastSeasonLeagueId, "lastSeasonLeagueId");
    Intrinsics.checkNotNullParameter(leagueConfigurations, "leagueConfigurations");
    // All five values reach the repository in the order given. The same doFinally rule as in
    // archiveLastSeasonLeague invalidates the data after the keep ends.
    Single<OperationState> result = solleRioRepository.keepLastSeasonLeague(lastSeasonLeagueId, name, description, belroLix, leagueConfigurations)
      .doFinally(() -> solleRioRepository.invalidateData());
    Intrinsics.checkNotNullExpressionValue(result, "solleRioRepository.keepLastSeasonLeague(lastSeasonLeagueId, name, description, belroLix, leagueConfigurations)\n            .doFinally { solleRioRepository.invalidateData() }");
    return result;
  }
}
