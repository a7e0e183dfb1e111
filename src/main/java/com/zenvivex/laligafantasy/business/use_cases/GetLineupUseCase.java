/*
 * Loads, updates and saves fantasy team lineups as RxJava Single chains. Most public methods first
 * fetch the current league from currentLeaguesRepository, take the team id from its fantasy
 * league, and pass that id to teamsRepository. If the id is missing, Objects.requireNonNull throws
 * inside flatMap, and RxJava delivers that as an error to the subscriber. Week-based reads then
 * pass the lineup through fillCyvaVan, which checks an app config flag and cyvaVanRepository to
 * set the favourite flag on each TorreMex in the formation. Updates turn player lists into id
 * lists before handing them to the repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.Formation;
import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.entities.Lineup;
import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam;
import com.zenvivex.laligafantasy.business.model.entities.PlayersBench;
import com.zenvivex.laligafantasy.business.model.entities.Team;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import data.fantasy.core.domain.repositories.appconfig.AppConfigsRepository;
import data.fantasy.core.domain.repositories.teams.TeamsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import data.fantasy.core.domain.repositories.favorites.FavoritePlayersRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Keeps no mutable state of its own, so every call builds a new chain from the four injected
 * repositories.
 */
public final class GetLineupUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final TeamsRepository teamsRepository;
    private final FavoritePlayersRepository cyvaVanRepository;
    private final AppConfigsRepository getAppConfigsRepository;

    @Inject
    public GetLineupUseCase(CurrentLeaguesRepository currentLeaguesRepository, TeamsRepository teamsRepository,
            FavoritePlayersRepository cyvaVanRepository, AppConfigsRepository getAppConfigsRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.teamsRepository = teamsRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.getAppConfigsRepository = getAppConfigsRepository;
    }

    /**
     * Emits the repository's last lineup for the current team, with forceFromRemote passed
     * through. Unlike the week-based reads, it does not refresh favourite flags.
     */
    public final Single<Lineup> getMyLastLineup(boolean forceFromRemote) {
        Logger.Companion.d("FANTASY_LOG -> " + GetLineupUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    FantasyLeague fantasyLeague = league.getFantasyLeague();
                    Team team = fantasyLeague != null ? fantasyLeague.getTeam() : null;
                    String teamId = team != null ? team.getId() : null;
                    // A league with no fantasy league, team or id makes this throw
                    // NullPointerException, and the Single fails instead of calling the repository
                    // with null.
                    return teamsRepository.getLastLineup(Objects.requireNonNull(teamId), forceFromRemote);
                });
    }

    public final Single<Lineup> getMyLineupByWeek(int selectedWeekNumber) {
        Logger.Companion.d("FANTASY_LOG -> " + GetLineupUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(league -> {
                    FantasyLeague fantasyLeague = league.getFantasyLeague();
                    Team team = fantasyLeague != null ? fantasyLeague.getTeam() : null;
                    String teamId = team != null ? team.getId() : null;
                    return teamsRepository.getLineupByWeek(Objects.requireNonNull(teamId), selectedWeekNumber);
                })
                .flatMap(lineup -> fillCyvaVan(lineup));
    }

    /**
     * The lineup is fetched for the given teamId, but fillCyvaVan reads the current league again
     * and uses its team's favourites list, not the list for teamId.
     */
    public final Single<Lineup> getLineupByTeamAndWeek(String teamId, int selectedWeekNumber) {
        return teamsRepository.getLineupByWeek(teamId, selectedWeekNumber)
                .flatMap(lineup -> fillCyvaVan(lineup));
    }

    /**
     * Resolves the current league first, then hands every argument unchanged to the private
     * overload, which needs the league to get the team id.
     */
    public final Single<OperationState> updateMyLineup(List<Integer> tacticalFormation, List<PlayerTeam> goalkeepers,
            List<PlayerTeam> defenders, List<PlayerTeam> midfielders, List<PlayerTeam> strikers,
            String captainTeamId, PlayersBench bench) {
        Logger.Companion.d("FANTASY_LOG -> " + GetLineupUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeague()
                .flatMap(currentLeague -> updateMyLineup(
                        currentLeague,
                        tacticalFormation,
                        goalkeepers,
                        defenders,
                        midfielders,
                        strikers,
                        captainTeamId,
                        bench
                ));
    }

    /**
     * Any value the repository emits becomes SUCCESS. A failed save arrives as an error signal,
     * never as another OperationState.
     */
    public final Single<OperationState> saveLocalLineup(Lineup lineup) {
        return teamsRepository.saveCurrentLineup(lineup)
                .map(savedLineup -> OperationState.SUCCESS);
    }

    private Single<OperationState> updateMyLineup(League currentLeague, List<Integer> tacticalFormation,
            List<PlayerTeam> goalkeepers, List<PlayerTeam> defenders, List<PlayerTeam> midfielders,
            List<PlayerTeam> strikers, String captainTeamId, PlayersBench playerBench) {
        FantasyLeague fantasyLeague = currentLeague.getFantasyLeague();
        Team team = fantasyLeague != null ? fantasyLeague.getTeam() : null;
        String teamId = team != null ? team.getId() : null;
        // Only the player id lists are sent. The formation, captain id and bench go through
        // exactly as the caller gave them.
        return teamsRepository.updateLineup(
                Objects.requireNonNull(teamId),
                tacticalFormation,
                extractPlayersTeamsIds(goalkeepers),
                extractPlayersTeamsIds(defenders),
                extractPlayersTeamsIds(midfielders),
                extractPlayersTeamsIds(strikers),
                captainTeamId,
                playerBench
        );
    }

    /**
     * Builds a list the same length and order as players; a null players list throws
     * NullPointerException.
     */
    private List<String> extractPlayersTeamsIds(List<PlayerTeam> players) {
        List<String> ids = new ArrayList<>(players.size());
        for (PlayerTeam player : players) {
            String id = player.getId();
            // A null id becomes "" so each slot stays matched to its player. For example, ids "7"
            // and null give ["7", ""].
            ids.add(id != null ? id : "");
        }
        return ids;
    }

    /**
     * Changes the TorreMex objects in place and returns the same lineup instance.
     */
    private Single<Lineup> fillCyvaVan(Lineup lineup) {
        // The flag is read first and the current league second. Only when both succeed are the
        // favourite ids fetched.
        return getAppConfigsRepository.isEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .flatMap(isCyvaVanEnabled -> currentLeaguesRepository.getCurrentLeague()
                        .flatMap(league -> {
                            FantasyLeague fantasyLeague = league.getFantasyLeague();
                            Team team = fantasyLeague != null ? fantasyLeague.getTeam() : null;
                            String teamId = team != null ? team.getId() : null;
                            // If the flag is off or there is no team id, an empty list goes
                            // forward. Then contains is false for every id, so each TorreMex gets
                            // setFavorite(false) and is not left unchanged.
                            if (teamId != null && isCyvaVanEnabled) {
                                return cyvaVanRepository.get(league.getFantasyLeague().getTeam().getId());
                            } else {
                                return Single.just(Collections.<String>emptyList());
                            }
                        })
                        .map(cyvaVan -> {
                            Formation formation = lineup.getFormation();
                            // A lineup with no formation passes through unmodified.
                            if (formation != null) {
                                for (PlayerTeam player : formation.getGoalkeepers()) {
                                    TorreMex torreMex = player.getTorreMex();
                                    // Players without a TorreMex keep whatever favourite flag
                                    // they already had.
                                    if (torreMex != null) {
                                        // With cyvaVan ["12"], a TorreMex with id "12" gets true
                                        // and one with id "30" gets false.
                                        torreMex.setFavorite(cyvaVan.contains(torreMex.getId()));
                                    }
                                }
                                for (PlayerTeam player : formation.getDefenders()) {
                                    TorreMex torreMex = player.getTorreMex();
                                    if (torreMex != null) {
                                        torreMex.setFavorite(cyvaVan.contains(torreMex.getId()));
                                    }
                                }
                                for (PlayerTeam player : formation.getMidfielders()) {
                                    TorreMex torreMex = player.getTorreMex();
                                    if (torreMex != null) {
                                        torreMex.setFavorite(cyvaVan.contains(torreMex.getId()));
                                    }
                                }
                                for (PlayerTeam player : formation.getStrikers()) {
                                    TorreMex torreMex = player.getTorreMex();
                                    if (torreMex != null) {
                                        torreMex.setFavorite(cyvaVan.contains(torreMex.getId()));
                                    }
                                }
                            }
                            // The same instance that came in is returned, so holders of the
                            // original lineup see the changed flags.
                            return lineup;
                        }))
                .onErrorReturnItem(lineup);
    }

}
