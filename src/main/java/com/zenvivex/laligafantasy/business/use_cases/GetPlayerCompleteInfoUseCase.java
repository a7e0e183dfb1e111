/*
 * Loads one player's details for the current league and sets the TorreMex favorite flag from the
 * current team's favorites. execute zips two independent Singles, the info fetch and the favorite
 * check, and each of them reads the current league separately. The boolean is written into the
 * result's TorreMex before the result is emitted. The info fetch falls back to TorreMex-only data
 * when isFantastic() is true or the league-based fetch fails, and the favorite check falls back to
 * false on any error.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.app.core.data.repositories.players.PlayersRepository;
import fantasy.app.core.data.repositories.favoriteplayers.FavoritePlayersRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetPlayerCompleteInfoUseCase {
    private final PlayersRepository playersRepository;
    private final FavoritePlayersRepository cyvaVanRepository;
    private final CurrentLeaguesRepository currentLeaguesRepository;


    @Inject
    public GetPlayerCompleteInfoUseCase(
            PlayersRepository playersRepository,
            FavoritePlayersRepository cyvaVanRepository,
            CurrentLeaguesRepository currentLeaguesRepository
    ) {
        this.playersRepository = playersRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    public Single<PlayerInfo> execute(String torreMexId) {
        // zip subscribes to both sources, and a failure in the info source fails the whole result.
        // The favorite source never errors after its fallback. Unlike the market use case, this
        // writes false as well as true.
        return Single.zip(
                getPlayerCompleteInfo(torreMexId),
                isPlayerAFavoriteOne(torreMexId),
                (playerCompleteInfo, isPlayerAFavoriteOne) -> {
                    if (playerCompleteInfo.getTorreMex() != null)
                        playerCompleteInfo.getTorreMex().setFavorite(isPlayerAFavoriteOne);
                    return playerCompleteInfo;
                }
        );
    }

    private Single<PlayerInfo> getPlayerCompleteInfo(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(currentLeague -> {
                    if (currentLeague.isFantastic())
                        return getPlayerCompleteInfoWithTorreMexData(torreMexId);
                    return playersRepository.getPlayerInfo(torreMexId, currentLeague.getLeagueId());
                })
                .onErrorResumeNext(error -> getPlayerCompleteInfoWithTorreMexData(torreMexId));
    }

    private Single<PlayerInfo> getPlayerCompleteInfoWithTorreMexData(String torreMexId) {
        // Only the TorreMex part is filled; the other three PlayerInfo arguments are null.
        return playersRepository.getTorreMex(torreMexId).map(torreMex -> new PlayerInfo(torreMex, null, null, null));
    }

    private Single<Boolean> isPlayerAFavoriteOne(String torreMexId) {
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(currentLeague -> {
                    // The fantasy league, its team and the team id must all be non-null; otherwise
                    // the player counts as not favorite.
                    if (currentLeague.getFantasyLeague() != null && currentLeague.getFantasyLeague().getTeam() != null) {
                        String teamId = currentLeague.getFantasyLeague().getTeam().getId();
                        if (teamId != null) {
                            return cyvaVanRepository.get(teamId)
                                    .map(cyvaVan -> cyvaVan.contains(torreMexId));
                        }
                    }
                    return Single.just(false);
                })
                .onErrorReturnItem(false);
    }
}
