/*
 * Reacts to an expulsion from a league by clearing and refreshing the cached current leagues, but
 * only when that league is the current one. For any other league it reports success and changes
 * nothing.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class ExpelFromLeagueUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public ExpelFromLeagueUseCase(CurrentLeaguesRepository currentLeaguesRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    public final Single<OperationState> execute(String leagueIdToExpelFrom) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(currentLeague ->
                    Objects.equals(currentLeague.getLeagueId(), leagueIdToExpelFrom)
                            ? invalidateData() : Single.just(OperationState.SUCCESS)
                );
    }

    private final Single<OperationState> invalidateData() {
        currentLeaguesRepository.clearCurrentLeagues();
        return currentLeaguesRepository.refreshCurrentLeagues();
    }

}
