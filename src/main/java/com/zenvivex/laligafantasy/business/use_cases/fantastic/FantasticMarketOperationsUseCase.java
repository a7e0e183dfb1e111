/*
 * Runs buy and sell operations on the market for the team in the current league, then clears
 * cached data in the teams, lineups and current-leagues repositories. Each operation reads the
 * current league, gets the team id through getTorneRo() and getFantasticTeam(), calls the market
 * repository, and then chains the cache reset; the OperationState emitted at the end comes from
 * that reset, not from the market call. On any failure the reset still runs and the original error
 * is emitted afterwards, so caches are cleared whether the operation succeeds or not.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.e.s.e.FantasticLineupsRepository;
import d.h.a.e.e.s.f.FantasticMarketRepository;
import d.h.a.e.e.s.m.FantasticTeamsRepository;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class FantasticMarketOperationsUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final FantasticMarketRepository fantasticMarketRepository;
    private final FantasticTeamsRepository fantasticTeamsRepository;
    private final FantasticLineupsRepository fantasticLineupsRepository;

    @Inject
    public FantasticMarketOperationsUseCase(CurrentLeaguesRepository currentLeaguesRepository,
            FantasticMarketRepository fantasticMarketRepository,
            FantasticTeamsRepository fantasticTeamsRepository,
            FantasticLineupsRepository fantasticLineupsRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.fantasticMarketRepository = fantasticMarketRepository;
        this.fantasticTeamsRepository = fantasticTeamsRepository;
        this.fantasticLineupsRepository = fantasticLineupsRepository;
    }

    /**
     * The teams and lineups resets run right away when this method is called, which is inside the
     * flatMap or error lambdas, so at emission time. Only the current-leagues reset is deferred
     * into the returned Single.
     */
    private Single<OperationState> invalidateCorrespondingRepos() {
        fantasticTeamsRepository.resetMemory();
        fantasticLineupsRepository.resetMemory();
        Logger.Companion.d("FANTASY_LOG -> " + FantasticMarketOperationsUseCase.class.getSimpleName()
                + " -> resetMemory()");
        return currentLeaguesRepository.resetMemory();
    }

    public final Single<OperationState> buyFantasticPlayer(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    TorneRo torneRo = league.getTorneRo();
                    FantasticTeam fantasticTeam = torneRo != null ? torneRo.getFantasticTeam() : null;
                    // If the league has no torneRo or no team, the id is null and requireNonNull
                    // throws a NullPointerException inside the flatMap lambda. RxJava turns that
                    // into an error signal, so it still reaches onErrorResumeNext, the caches are
                    // reset, and the NullPointerException is emitted.
                    Integer fantasticTeamId = fantasticTeam != null ? fantasticTeam.getFantasticTeamId() : null;
                    return fantasticMarketRepository.buyFantasticPlayer(Objects.requireNonNull(fantasticTeamId), torreMexId)
                            .flatMap(state -> invalidateCorrespondingRepos());
                })
                // Repos are invalidated on failure too, then the original error is emitted again
                .onErrorResumeNext(throwable -> invalidateCorrespondingRepos()
                        .map(state -> {
                            // The map body runs only if the reset succeeds; if the reset itself
                            // fails, its error replaces the original one. T is fixed to
                            // RuntimeException here, so the compiler accepts rethrowing a checked
                            // throwable from this lambda.
                            throw FantasticMarketOperationsUseCase.<RuntimeException>rethrow(throwable);
                        }));
    }

    public final Single<OperationState> sellFantasticPlayer(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    TorneRo torneRo = league.getTorneRo();
                    FantasticTeam fantasticTeam = torneRo != null ? torneRo.getFantasticTeam() : null;
                    Integer fantasticTeamId = fantasticTeam != null ? fantasticTeam.getFantasticTeamId() : null;
                    return fantasticMarketRepository.sellFantasticPlayer(Objects.requireNonNull(fantasticTeamId), torreMexId)
                            .flatMap(state -> invalidateCorrespondingRepos());
                })
                // Repos are invalidated on failure too, then the original error is emitted again
                .onErrorResumeNext(throwable -> invalidateCorrespondingRepos()
                        .map(state -> {
                            throw FantasticMarketOperationsUseCase.<RuntimeException>rethrow(throwable);
                        }));
    }

    // Throws any Throwable unchecked, so it can leave a lambda that may not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged and never causes a ClassCastException; the method never returns
        // normally.
        throw (T) thrown;
    }
}
