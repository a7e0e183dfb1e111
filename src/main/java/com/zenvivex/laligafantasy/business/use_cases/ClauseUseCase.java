/*
 * Resolves the current league id and then runs a clause operation for one player team against that
 * league, returning the repository's operation state. Both methods chain the same way, so the
 * clause call starts only after the league id arrives.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.domain.repository.clause.ClauseRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class ClauseUseCase {
    private final ClauseRepository repository;
    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public ClauseUseCase(ClauseRepository repository, CurrentLeaguesRepository currentLeaguesRepository) {
        this.repository = repository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    /**
     * The log line runs when this method is called, not when the returned Single is subscribed. If
     * the league id lookup fails, the error passes on and payClause on the repository is never
     * invoked.
     */
    public final Single<OperationState> payClause(String playerTeamId) {
        Logger.Companion.d("FANTASY_LOG -> " + ClauseUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");

        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> repository.payClause(it, playerTeamId));
    }

    /**
     * Same ordering as payClause. privoRa is passed through unchanged, with no range check
     * here.
     */
    public final Single<OperationState> increaseClause(String playerTeamId, int privoRa) {
        Logger.Companion.d("FANTASY_LOG -> " + ClauseUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");

        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> repository.increaseClause(it, playerTeamId, privoRa));
    }

}
