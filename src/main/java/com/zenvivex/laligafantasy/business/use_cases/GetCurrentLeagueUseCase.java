/*
 * Returns the current league straight from CurrentLeaguesRepository, writing a debug log line
 * before delegating.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.League;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

public final class GetCurrentLeagueUseCase {
  private final CurrentLeaguesRepository currentLeaguesRepository;

  @Inject()
  public GetCurrentLeagueUseCase(CurrentLeaguesRepository currentLeaguesRepository) {
    this.currentLeaguesRepository = currentLeaguesRepository;
  }

  public final Single<League> execute() {
    // The log is written when execute() is called, not when the returned Single is subscribed, so
    // an unsubscribed call still logs.
    Logger.Companion.d(("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(GetCurrentLeagueUseCase.class).getSimpleName() + " ->" +
        " getCurrentLeague()"));
    return this.currentLeaguesRepository.getCurrentLeague();
  }
}
