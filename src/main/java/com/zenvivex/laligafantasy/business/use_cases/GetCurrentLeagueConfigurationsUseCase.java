/*
 * Resolves the configurations of the current league in two steps: it reads the current league id,
 * then requests the configurations for that id. The second request starts only after the id
 * arrives, and an error from either repository fails the returned Single.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.CurrentLeagueConfigurations;

import app.fantasy.data.source.repository.leagueconfigurations.CurrentLeagueConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetCurrentLeagueConfigurationsUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository;

    @Inject
    public GetCurrentLeagueConfigurationsUseCase(
        CurrentLeaguesRepository currentLeaguesRepository,
        CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository
    ) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.currentLeagueConfigurationsRepository = currentLeagueConfigurationsRepository;
    }

    /**
     * Builds a new chain on each call and caches nothing itself.
     */
    public final Single<CurrentLeagueConfigurations> execute() {
        return currentLeaguesRepository.getCurrentLeagueId().flatMap(currentLeagueId ->
                currentLeagueConfigurationsRepository.get(currentLeagueId)
            );
    }
}
