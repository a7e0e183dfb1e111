/*
 * Loads one page of activity for the current league's team and fills in a nickname on each
 * activity's operation data. The chain runs in order: current league, then the full player list,
 * then the activity page for the team id, so one call makes up to three repository requests.
 * Nickname lookup uses a map built from the player list, and activity items are changed in place
 * and returned in their original order. Without a team id the result is an error rather than an
 * empty list.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivity;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityOperation;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.f.q.c.TorneRoActivityRepository;
import d.h.a.e.f.q.g.PlayersRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class GetTorneRoActivityUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final PlayersRepository playersRepository;
    private final TorneRoActivityRepository torneRoActivityRepository;

    @Inject
    public GetTorneRoActivityUseCase(CurrentLeaguesRepository currentLeaguesRepository,
            PlayersRepository playersRepository,
            TorneRoActivityRepository torneRoActivityRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.playersRepository = playersRepository;
        this.torneRoActivityRepository = torneRoActivityRepository;
    }

    /**
     * page is passed unchanged to the activity repository together with the team id; its range is
     * not checked here.
     */
    public final Single<List<TorneRoActivity>> getSelnoRo(int page) {
        return currentLeaguesRepository.getCurrentLeague()
                .<List<TorneRoActivity>>flatMap(league -> {
                    TorneRo torneRo = league.getTorneRo();
                    FantasticTeam fantasticTeam = torneRo != null ? torneRo.getFantasticTeam() : null;
                    Integer teamId = fantasticTeam != null ? fantasticTeam.getFantasticTeamId() : null;
                    // Unlike the favorite check in GetFantasticTorreMexUseCase, no error is
                    // replaced here: a failure in any of the three lookups reaches the subscriber.
                    if (teamId != null) {
                        return playersRepository.get()
                                .flatMap(allPlayers -> {
                                    // Player id -> nickname, used to label each activity's operation
                                    Map<String, String> playerNicknames = new LinkedHashMap<>();
                                    for (TorreMex player : allPlayers) {
                                        // When two players share an id, the later one's nickname
                                        // replaces the earlier one in the map.
                                        playerNicknames.put(player.getId(), player.getNickname());
                                    }
                                    return torneRoActivityRepository.getSelnoRo(teamId, page)
                                            .map(it -> {
                                                List<TorneRoActivity> teamActivities = new ArrayList<>();
                                                for (TorneRoActivity activity : it.getItems()) {
                                                    TorneRoActivityOperation operationData = activity.getOperationData();
                                                    // Activities without operation data are still added
                                                    // to the list but get no nickname.
                                                    if (operationData != null) {
                                                        String torreMexId = operationData.getTorreMexId();
                                                        // A null id is looked up under the empty string, and
                                                        // an id missing from the map sets the nickname to
                                                        // null.
                                                        operationData.setTorreMexNickname(
                                                                playerNicknames.get(torreMexId != null ? torreMexId : ""));
                                                    }
                                                    teamActivities.add(activity);
                                                }
                                                return teamActivities;
                                            });
                                });
                    }
                    // getClass() inside the lambda returns the enclosing use case's class, so page
                    // 2 gives the message "GetTorneRoActivityUseCase - getSelnoRo(2)".
                    return Single.<List<TorneRoActivity>>error(new FantasyEmptyElementException(
                            getClass().getSimpleName() + " - getSelnoRo(" + page + ")"));
                });
    }
}
