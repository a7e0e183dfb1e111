/*
 * Changes a player's favorite state for the user's team in the current league.
 * updateFavoritePlayer first loads the current league, then walks from the league to the fantasy
 * league, the team and its id, checking each link for null. It then asks FavoritePlayersRepository
 * to store the new value and returns that call's list of strings. When any link is null, the
 * Single fails with FantasyElementNotFoundException instead of reaching the repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.Team;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import shared.fantasy.core.data.repositories.favorites.FavoritePlayersRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class CyvaVanUseCase {
    private final FavoritePlayersRepository cyvaVanRepository;
    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public CyvaVanUseCase(
            FavoritePlayersRepository cyvaVanRepository,
            CurrentLeaguesRepository currentLeaguesRepository
    ) {
        this.cyvaVanRepository = cyvaVanRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    public final Single<List<String>> updateFavoritePlayer(String playerId, boolean newFavoriteValue) {
        // This log line runs when the method is called, not when the returned Single is
        // subscribed.
        Logger.Companion.d("FANTASY_LOG -> " + CyvaVanUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague().flatMap(league -> {
            FantasyLeague fantasyLeague = league.getFantasyLeague();
            Team team = fantasyLeague != null ? fantasyLeague.getTeam() : null;
            String teamId = team != null ? team.getId() : null;
            // Only a non-null team id reaches the repository. Otherwise the failure message comes
            // from getClass() on the enclosing use case, so for player p1 and value true it reads
            // "CyvaVanUseCase - updateFavoritePlayer(null, p1, true)".
            if (teamId != null)
                return cyvaVanRepository.updateFavoritePlayer(league.getFantasyLeague().getTeam().getId(), playerId, newFavoriteValue);
            else
                return Single.<List<String>>error(new FantasyElementNotFoundException(getClass().getSimpleName() + " - updateFavoritePlayer(" + teamId + ", " + playerId + ", " + newFavoriteValue + ")"));
        });
    }
}
