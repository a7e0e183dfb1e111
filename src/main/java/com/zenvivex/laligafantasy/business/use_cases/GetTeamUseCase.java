/*
 * Loads the current league's own team and its players as RxJava Singles: the whole team, one
 * player by id, the squad list, the players of one position, and the team's money. Most methods
 * first read the current league from currentLeaguesRepository, take the team id from the league's
 * fantasy league, and then ask teamsRepository for the data. getMySquad and getGarnoBex then run
 * the result through fillCyvaVan. When the FLAG_FAVORITE_PLAYERS config is on, fillCyvaVan fetches
 * id strings from cyvaVanRepository and sets the favourite flag on the matching TorreMex objects.
 * The class has no mutable state; it only holds four injected repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.appconfig.AppConfigsRepository;
import app.core.data.source.repository.favorites.FavoritePlayersRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.teams.TeamsRepository;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam;
import com.zenvivex.laligafantasy.business.model.entities.Team;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class GetTeamUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final TeamsRepository teamsRepository;
    /**
     * Its get supplies the id strings that fillCyvaVan compares with TorreMex ids. It is called
     * only when the flag is on and a team id was found.
     */
    private final FavoritePlayersRepository cyvaVanRepository;
    /**
     * Only FLAG_FAVORITE_PLAYERS is read from it, and that flag gates the cyvaVanRepository
     * lookup.
     */
    private final AppConfigsRepository getAppConfigsRepository;

    @Inject
    public GetTeamUseCase(CurrentLeaguesRepository currentLeaguesRepository, TeamsRepository teamsRepository,
            FavoritePlayersRepository cyvaVanRepository, AppConfigsRepository getAppConfigsRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.teamsRepository = teamsRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.getAppConfigsRepository = getAppConfigsRepository;
    }

    /**
     * Passes the id straight to teamsRepository, with no league lookup and no favourite marking.
     */
    public Single<Team> getAnyTeam(String anyTeamId) {
        return teamsRepository.getTeam(anyTeamId);
    }

    /**
     * Loads my team, then picks the player with a matching id. A missing player or a null player
     * list ends the Single with an error rather than a value.
     */
    public Single<PlayerTeam> getMyPlayerTeam(String playerTeamId, boolean fromRemote) {
        return getMyTeam(fromRemote).map(myTeam -> extractPlayer(playerTeamId, myTeam));
    }

    /**
     * If the team has no player list, the map step returns null, which RxJava turns into a
     * NullPointerException. That error is raised before fillCyvaVan, so its fallback does
     * not cover it.
     */
    public Single<List<PlayerTeam>> getMySquad(boolean fromRemote) {
        return getMyTeam(fromRemote)
                .map(team -> team.getPlayerTeams())
                .flatMap(playerTeams -> fillCyvaVan(playerTeams));
    }

    /**
     * Derives the team id through fantasy league, then team, then id. If any link is null,
     * requireNonNull throws inside flatMap. RxJava delivers that as the Single's error, so no
     * teams call is made. fromRemote is passed through unchanged.
     */
    public Single<Team> getMyTeam(boolean fromRemote) {
        Logger.Companion.d("FANTASY_LOG -> " + GetTeamUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    FantasyLeague fantasyLeague = league.getFantasyLeague();
                    Team team = fantasyLeague == null ? null : fantasyLeague.getTeam();
                    String teamId = team == null ? null : team.getId();
                    return teamsRepository.getMyTeam(league.getLeagueId(), Objects.requireNonNull(teamId), fromRemote);
                });
    }

    /**
     * Uses the same team id lookup as getMyTeam, but asks only for the team's money and needs
     * neither the league id nor fromRemote.
     */
    public Single<Team> getMyTeamMoney() {
        Logger.Companion.d("FANTASY_LOG -> " + GetTeamUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    FantasyLeague fantasyLeague = league.getFantasyLeague();
                    Team team = fantasyLeague == null ? null : fantasyLeague.getTeam();
                    String teamId = team == null ? null : team.getId();
                    return teamsRepository.getTeamMoney(Objects.requireNonNull(teamId));
                });
    }

    /**
     * Only the league id comes from the current league, so teamId may name any team. The
     * favourites list, however, is still fetched with the current league's own team id inside
     * fillCyvaVan.
     */
    public Single<Team> getGarnoBex(String teamId, boolean fromRemote) {
        Logger.Companion.d("FANTASY_LOG -> " + GetTeamUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(leagueId -> teamsRepository.getGarnoBex(leagueId, teamId, fromRemote))
                .flatMap(team -> fillCyvaVan(team));
    }

    /**
     * Reads with fromRemote false and keeps, in their original order, the players whose TorreMex
     * position id equals the position's code. For three players with position ids A, B and A and a
     * code of A, the first and third players are returned. A null player list gives an empty list,
     * not an error.
     */
    public Single<List<PlayerTeam>> getTeamPlayersByPosition(PlayerPosition playerPosition) {
        return getMyTeam(false).map(myTeam -> {
            List<PlayerTeam> playerTeams = myTeam.getPlayerTeams();
            if (playerTeams == null) {
                return Collections.<PlayerTeam>emptyList();
            }
            List<PlayerTeam> filtered = new ArrayList<>();
            for (PlayerTeam playerTeam : playerTeams) {
                TorreMex torreMex = playerTeam.getTorreMex();
                // Players without a TorreMex are skipped. Objects.equals lets a null position
                // id match only a null code.
                if (torreMex != null && Objects.equals(torreMex.getPositionId(), playerPosition.getCode())) {
                    filtered.add(playerTeam);
                }
            }
            return filtered;
        });
    }

    /**
     * Scans linearly and returns the first id match, so repeated ids resolve to the earliest
     * player. A null player list throws NullPointerException; no match throws
     * FantasyElementNotFoundException. Inside map, either one becomes the Single's error.
     */
    private PlayerTeam extractPlayer(String playerTeamId, Team team) throws FantasyElementNotFoundException {
        List<PlayerTeam> playerTeams = Objects.requireNonNull(team.getPlayerTeams());
        for (PlayerTeam playerTeam : playerTeams) {
            if (Objects.equals(playerTeam.getId(), playerTeamId)) {
                return playerTeam;
            }
        }

        throw new FantasyElementNotFoundException("GetTeamUseCase - extractPlayer()");
    }

    /**
     * Marks favourites in place on the given TorreMex objects and returns the same list. Any
     * error from the flag, league or favourites lookup emits the list unchanged.
     */
    private Single<List<PlayerTeam>> fillCyvaVan(List<PlayerTeam> marketPlayers) {
        return getAppConfigsRepository.isEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .flatMap(isCyvaVanEnabled -> {
                    Logger.Companion.d("FANTASY_LOG -> " + getClass().getSimpleName() + " -> getCurrentLeague()");
                    return currentLeaguesRepository.getCurrentLeague()
                            .flatMap(league -> {
                                FantasyLeague fantasyLeague = league.getFantasyLeague();
                                Team team = fantasyLeague == null ? null : fantasyLeague.getTeam();
                                String teamId = team == null ? null : team.getId();
                                // Both a known team id and the enabled flag are needed. Otherwise
                                // the empty list marks no player. Existing favourite flags are
                                // never cleared, since only true is ever set.
                                if (teamId != null && isCyvaVanEnabled) {
                                    return cyvaVanRepository.get(teamId);
                                }
                                return Single.<List<String>>just(new ArrayList<>());
                            })
                            .map(cyvaVan -> {
                                for (PlayerTeam itemPlayer : marketPlayers) {
                                    TorreMex torreMex = itemPlayer.getTorreMex();
                                    // contains runs before the null check, so a player without a
                                    // TorreMex looks up null. The && then keeps setFavorite from
                                    // being called on null.
                                    if (cyvaVan.contains(torreMex == null ? null : torreMex.getId())
                                            && torreMex != null) {
                                        torreMex.setFavorite(true);
                                    }
                                }
                                return marketPlayers;
                            });
                })
                .onErrorReturnItem(marketPlayers);
    }

    /**
     * Does the same marking as the list overload, but on the team's own player list; a null list
     * is skipped. It emits the same Team object it received.
     */
    private Single<Team> fillCyvaVan(Team team) {
        return getAppConfigsRepository.isEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .flatMap(isCyvaVanEnabled -> {
                    Logger.Companion.d("FANTASY_LOG -> " + getClass().getSimpleName() + " -> getCurrentLeague()");
                    return currentLeaguesRepository.getCurrentLeague()
                            .flatMap(league -> {
                                FantasyLeague fantasyLeague = league.getFantasyLeague();
                                Team calsaTor = fantasyLeague == null ? null : fantasyLeague.getTeam();
                                String teamId = calsaTor == null ? null : calsaTor.getId();
                                if (teamId != null && isCyvaVanEnabled) {
                                    return cyvaVanRepository.get(teamId);
                                }
                                return Single.<List<String>>just(new ArrayList<>());
                            })
                            .map(cyvaVan -> {
                                List<PlayerTeam> playerTeams = team.getPlayerTeams();
                                if (playerTeams != null) {
                                    for (PlayerTeam itemPlayer : playerTeams) {
                                        TorreMex torreMex = itemPlayer.getTorreMex();
                                        if (cyvaVan.contains(torreMex == null ? null : torreMex.getId())
                                                && torreMex != null) {
                                            torreMex.setFavorite(true);
                                        }
                                    }
                                }
                                return team;
                            })
                            .onErrorReturnItem(team);
                });
    }
}
