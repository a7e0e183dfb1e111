/*
 * Clears the cached current-league data and the league configurations, then reports completion as
 * a Single that emits Unit.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.layer.repositories.leagueconfigurations.LeagueCurrentConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.Unit;

import javax.inject.Inject;

public final class InvalidateCurrentLeagueUseCase {

    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository;

    @Inject
    public InvalidateCurrentLeagueUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                                          LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.leagueCurrentConfigurationsRepository = leagueCurrentConfigurationsRepository;
    }

    /**
     * Both invalidations run as soon as execute() is called, not when the returned Single is
     * subscribed, so a subscriber only observes completion. An exception thrown by either
     * repository call escapes execute() directly instead of arriving as a Single error.
     */
    public Single<Unit> execute() {
        currentLeaguesRepository.invalidateAll();
        Single<Unit> leaguesInvalidated = Single.just(Unit.INSTANCE);
        leagueCurrentConfigurationsRepository.invalidateData();
        return Single.zip(leaguesInvalidated,
                Single.just(Unit.INSTANCE),
                (noName0, noName1) -> Unit.INSTANCE);
    }
}
