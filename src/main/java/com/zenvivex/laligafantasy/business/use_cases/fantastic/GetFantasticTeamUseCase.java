/*
 * Reads the balance of the fantastic lineup in the current league. getMyTeamMoney maps the league
 * emitted by CurrentLeaguesRepository through its torneRo, fantastic team and lineup down to the
 * balance, and that mapping runs only once the returned Single is subscribed and the repository
 * emits.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class GetFantasticTeamUseCase {

    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public GetFantasticTeamUseCase(CurrentLeaguesRepository currentLeaguesRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    public final Single<Integer> getMyTeamMoney() {
        return currentLeaguesRepository.getCurrentLeague().map((League league) -> {
            // A null anywhere along league, torneRo, team, lineup or balance throws inside map, so
            // the Single ends with a NullPointerException instead of emitting null.
            TorneRo torneRo = Objects.requireNonNull(league.getTorneRo());
            FantasticLineup lineup = Objects.requireNonNull(torneRo.getFantasticTeam().getLineup());
            return Objects.requireNonNull(lineup.getBalance());
        });
    }
}
