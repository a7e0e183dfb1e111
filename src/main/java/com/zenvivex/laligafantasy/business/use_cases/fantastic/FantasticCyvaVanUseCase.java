/*
 * Adds or removes a TorreMex id through CyvaVanRepository for the fantastic team of the current
 * league. Both methods take the same path: load the current league, walk from the league to its
 * TorneRo, then its FantasticTeam, then that team's id, and call the repository with that id. If
 * any link is missing, they emit a FantasyApiException instead of calling the repository. Nothing
 * runs until the returned Single is subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.data.CyvaVanRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

public final class FantasticCyvaVanUseCase {
    private final CyvaVanRepository fantasticCyvaVanRepository;

    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public FantasticCyvaVanUseCase(CyvaVanRepository fantasticCyvaVanRepository,
                                           CurrentLeaguesRepository currentLeaguesRepository) {
        this.fantasticCyvaVanRepository = fantasticCyvaVanRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    public final Single<OperationState> addFavoritePlayer(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    TorneRo torneRo = league.getTorneRo();
                    // Each link may be null, so a league without a TorneRo and a TorneRo without a
                    // team both end with teamId null.
                    FantasticTeam fantasticTeam = torneRo == null ? null : torneRo.getFantasticTeam();
                    Integer teamId = fantasticTeam == null ? null : fantasticTeam.getFantasticTeamId();
                    // With no team id the repository is skipped and the message names the class,
                    // method and arguments; for torreMexId "42" it reads "FantasticCyvaVanUseCase
                    // - addFavoritePlayer(null, 42)". The class is final, so getClass always
                    // yields that simple name.
                    return teamId != null
                            ? fantasticCyvaVanRepository.addFavoritePlayer(teamId, torreMexId)
                            : Single.<OperationState>error(new FantasyApiException(Reflection.getOrCreateKotlinClass(FantasticCyvaVanUseCase.this.getClass()).getSimpleName()
                                                        + " - addFavoritePlayer(" + teamId + ", " + torreMexId + ")"));
                });
    }

    public final Single<OperationState> removeFavoritePlayer(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    TorneRo torneRo = league.getTorneRo();
                    FantasticTeam fantasticTeam = torneRo == null ? null : torneRo.getFantasticTeam();
                    Integer teamId = fantasticTeam == null ? null : fantasticTeam.getFantasticTeamId();
                    // Mirrors addFavoritePlayer and differs only in the repository call and the
                    // method name in the error message.
                    return teamId != null
                            ? fantasticCyvaVanRepository.removeFavoritePlayer(teamId, torreMexId)
                            : Single.<OperationState>error(new FantasyApiException(Reflection.getOrCreateKotlinClass(FantasticCyvaVanUseCase.this.getClass()).getSimpleName()
                                                                    + " - removeFavoritePlayer(" + teamId + ", " + torreMexId + ")"));
                });
    }
}
