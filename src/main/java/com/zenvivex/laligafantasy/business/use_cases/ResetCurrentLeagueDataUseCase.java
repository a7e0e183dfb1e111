/*
 * Clears the in-memory state of the current league and invalidates cached league configurations.
 * It exposes completion as a Single emitting Unit, hiding the OperationState produced by the
 * reset.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.fantasy.core.data.repository.leaguesconfigurations.LeaguesConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.Unit;

import javax.inject.Inject;

public final class ResetCurrentLeagueDataUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final LeaguesConfigurationsRepository leaguesConfigurationsRepository;

    @Inject
    public ResetCurrentLeagueDataUseCase(CurrentLeaguesRepository currentLeaguesRepository,
            LeaguesConfigurationsRepository leaguesConfigurationsRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.leaguesConfigurationsRepository = leaguesConfigurationsRepository;
    }

    /**
     * The configuration invalidation runs immediately when execute() is called, whether or not the
     * returned Single is ever subscribed.
     */
    public final Single<Unit> execute() {
        Single<OperationState> resetCurrentLeagueDataSingle = currentLeaguesRepository.resetMemory();
        leaguesConfigurationsRepository.invalidateData();
        Single<Unit> invalidateLeagueItemsSingle = Single.just(Unit.INSTANCE);

        // Single.just emits at once, so the zip completes as soon as the reset Single succeeds.
        // Whatever OperationState the reset emits is discarded, and an error from it propagates
        // unchanged.
        return Single.zip(resetCurrentLeagueDataSingle, invalidateLeagueItemsSingle, (state, unit) -> Unit.INSTANCE);
    }
}
