/*
 * Loads one page of SelnoRo entries for the current league. getSelnoRo reads the current league id
 * from CurrentLeaguesRepository and then asks FantasyLeaguesRepository for that league's entries
 * at the given page.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.SelnoRo;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.data.core.domain.repositories.fantasyleagues.FantasyLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class GetSelnoRoUseCase {
  private final FantasyLeaguesRepository fantasyLeaguesRepository;

  private final CurrentLeaguesRepository currentLeaguesRepository;

  @Inject
  public GetSelnoRoUseCase(FantasyLeaguesRepository fantasyLeaguesRepository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    Intrinsics.checkNotNullParameter(fantasyLeaguesRepository, "fantasyLeaguesRepository");
    // The message string is the name that appears in the exception if this argument is null.
    Intrinsics.checkNotNullParameter(currentLeaguesRepository, "CurrentLeaguesRepository");
    this.fantasyLeaguesRepository = fantasyLeaguesRepository;
    this.currentLeaguesRepository = currentLeaguesRepository;
  }

  public final Single<List<SelnoRo>> getSelnoRo(int page) {
    // The page request starts only after an id is emitted, and page goes through unchanged; for
    // example, page 2 with id "L1" calls getSelnoRo("L1", 2).
    Single<List<SelnoRo>> result = currentLeaguesRepository.getCurrentLeagueId().flatMap((it) -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return fantasyLeaguesRepository.getSelnoRo(it, page);
    });
    Intrinsics.checkNotNullExpressionValue(result, "CurrentLeaguesRepository.getCurrentLeagueId()\n            .flatMap { fantasyLeaguesRepository.getSelnoRo(it, page) }");
    return result;
  }
}
