/*
 * Builds lists of transfer-market entries for the current league and marks the ones whose TorreMex
 * id appears in the current team's favorites. Each public method first reads the current league id
 * from currentLeaguesRepository and fetches entries from marketRepository. The entries then pass
 * through fillCyvaVan or fillFavoritePlayer, which check the FLAG_FAVORITE_PLAYERS app config and
 * the league's team id. getMarketPlayersWithoutMineOnes also drops the signed-in user's own
 * entries before marking, and getMarketPlayer picks out one entry by id. Apart from the injected
 * repositories the class keeps no state, so each subscription runs its whole chain again.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;

import fantasy.app.core.data.repositories.appconfigs.AppConfigsRepository;
import app.user.repo.UserRepository;
import fantasy.app.core.data.repositories.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import fantasy.app.core.data.repositories.favoriteplayers.FavoritePlayersRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class GetMarketPlayersUseCase {

    private final UserRepository userRepository;
    private final MarketRepository marketRepository;
    private final CurrentLeaguesRepository currentLeaguesRepository;
    /**
     * Queried by team id; the returned collection is checked with contains() against TorreMex ids.
     */
    private final FavoritePlayersRepository cyvaVanRepository;
    private final AppConfigsRepository appConfigsRepository;

    @Inject
    public GetMarketPlayersUseCase(
            UserRepository userRepository,
            MarketRepository marketRepository,
            CurrentLeaguesRepository currentLeaguesRepository,
            FavoritePlayersRepository cyvaVanRepository,
            AppConfigsRepository appConfigsRepository
    ) {
        this.userRepository = userRepository;
        this.marketRepository = marketRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.appConfigsRepository = appConfigsRepository;
    }

    /**
     * Filtering runs before marking, so fillCyvaVan only mutates entries that survive the filter.
     * A failure while fetching the league or market fails the whole Single, but once the flag is
     * read, marking errors return the filtered list.
     */
    public Single<List<PlayerMarket>> getMarketPlayersWithoutMineOnes() {
        return getAllMarketPlayers()
                .flatMap(this::filterMyPlayers)
                .flatMap(this::fillCyvaVan);
    }

    /**
     * Passes the league id straight to getMyMarketOperations. Unlike
     * getMarketPlayersWithoutMineOnes, no user filter is applied here, only the favorite marking.
     */
    public Single<List<PlayerMarket>> getMyMarketOperations() {
        Logger.Companion.d("FANTASY_LOG -> " + GetMarketPlayersUseCase.class.getSimpleName() + " -> getCurrentLeague()");
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(marketRepository::getMyMarketOperations)
                .flatMap(this::fillCyvaVan);
    }

    /**
     * Shared first stage of getMarketPlayersWithoutMineOnes and getMarketPlayer. An error from
     * either repository propagates unchanged.
     */
    private Single<List<PlayerMarket>> getAllMarketPlayers() {
        Logger.Companion.d("FANTASY_LOG -> " + GetMarketPlayersUseCase.class.getSimpleName() + " -> getCurrentLeagueId()");
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(marketRepository::getMarketPlayers);
    }

    // Keeps players without a seller team, or sold by a manager other than the current user
    private Single<List<PlayerMarket>> filterMyPlayers(List<PlayerMarket> allMarketPlayers) {
        // Example: if the user's fantasy id is u1, an entry sold by manager u1 is dropped, one
        // sold by u2 is kept, one with no seller team is kept, and one whose seller team has no
        // manager is dropped because the && needs a manager. When getUserFantasy() is null, the
        // comparison is against null, so only entries whose manager id is also null are dropped.
        return userRepository.get()
                .flatMap(user -> {
                    ArrayList<PlayerMarket> filteredPlayers = new ArrayList<>();
                    for (PlayerMarket playerMarket : allMarketPlayers) {
                        if (playerMarket.getSellerTeam() == null
                                || playerMarket.getSellerTeam().getManager() != null && !Objects.equals(
                                playerMarket.getSellerTeam().getManager().getId(),
                                user.getUserFantasy() == null ? null : user.getUserFantasy().getId()))
                            filteredPlayers.add(playerMarket);
                    }
                    return Single.just(filteredPlayers);
                });
    }

    /**
     * When no id matches, map emits FantasyElementNotFoundException as an error.
     * fillFavoritePlayer is then skipped and the error reaches the subscriber.
     */
    public Single<PlayerMarket> getMarketPlayer(String playerMarketId) {
        return getAllMarketPlayers()
                .map(it -> extractPlayerMarket(it, playerMarketId))
                .flatMap(this::fillFavoritePlayer);
    }

    private PlayerMarket extractPlayerMarket(List<PlayerMarket> allMarketPlayers, String playerMarketId)
            throws FantasyElementNotFoundException {
        // Linear scan that returns the first match, so with duplicate ids the earlier entry wins.
        // A null playerMarketId matches an entry whose getId() is null, because Objects.equals
        // treats two nulls as equal.
        for (PlayerMarket playerMarket : allMarketPlayers) {
            if (Objects.equals(playerMarket.getId(), playerMarketId)) {
                return playerMarket;
            }
        }
        throw new FantasyElementNotFoundException(GetMarketPlayersUseCase.class.getSimpleName() + " - extractPlayerMarket()");
    }

    private Single<List<PlayerMarket>> fillCyvaVan(List<PlayerMarket> allMarketPlayers) {
        return appConfigsRepository.isEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .flatMap(isCyvaVanEnabled -> {
                    Logger.Companion.d("FANTASY_LOG -> " + this.getClass().getSimpleName() + " -> getCurrentLeague()");
                    return currentLeaguesRepository.getCurrentLeague()
                            .flatMap(league -> isCyvaVanEnabled && league.getFantasyLeague() != null
                                            && league.getFantasyLeague()
                                            .getTeam() != null && league.getFantasyLeague()
                                            .getTeam()
                                            .getId() != null
                                            ? cyvaVanRepository.get(league.getFantasyLeague().getTeam().getId())
                                            : Single.just(new ArrayList<>()))
                            .map(cyvaVan -> {
                                // Marks TorreMex objects in place and returns the same list.
                                // It only sets the flag to true and never clears one already set.
                                for (PlayerMarket itemPlayer : allMarketPlayers) {
                                    // The lookup key is the TorreMex id, or null when an entry has
                                    // none, so contains(null) decides that case. The inner null
                                    // check keeps setFavorite from running on a missing TorreMex.
                                    if (cyvaVan.contains(itemPlayer.getTorreMex() == null ? null : itemPlayer.getTorreMex().getId())) {
                                        TorreMex torreMex = itemPlayer.getTorreMex();
                                        if (torreMex != null)
                                            torreMex.setFavorite(true);
                                    }
                                }
                                return allMarketPlayers;
                            })
                            .onErrorReturnItem(allMarketPlayers);
                });
    }

    /**
     * Single-entry form of fillCyvaVan with the same flag, team and error-fallback rules.
     */
    private Single<PlayerMarket> fillFavoritePlayer(PlayerMarket playerMarket) {
        return appConfigsRepository.isEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .flatMap(isCyvaVanEnabled -> currentLeaguesRepository.getCurrentLeague()
                        .flatMap(league -> isCyvaVanEnabled && league.getFantasyLeague() != null
                                && league.getFantasyLeague()
                                .getTeam() != null && league.getFantasyLeague()
                                .getTeam()
                                .getId() != null
                                ? cyvaVanRepository.get(league.getFantasyLeague().getTeam().getId())
                                : Single.just(new ArrayList<>()))
                        .map(cyvaVan -> {
                            // The entry is mutated in place, so it is the same object that sits in
                            // the market list fetched by getAllMarketPlayers.
                            if (cyvaVan.contains(playerMarket.getTorreMex() == null ? null : playerMarket.getTorreMex().getId())) {
                                TorreMex torreMex = playerMarket.getTorreMex();
                                if (torreMex != null)
                                    torreMex.setFavorite(true);
                            }
                            return playerMarket;
                        })
                        .onErrorReturnItem(playerMarket));
    }

}
