/*
 * Builds one TorreMex for an id from three lookups joined with Single.zip: the entity from
 * getPlayerById, its fixture values, and whether the id appears in the CyvaVan list of the current
 * league's team. The market value from the fixture values and the favorite flag are written onto
 * the fetched entity, which is then emitted. Each call to execute builds new Singles from the
 * repositories, and the class keeps no state between calls beyond the injected repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureValues;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.f.q.a.FantasticCyvaVanRepository;
import d.h.a.e.f.q.b.PlayersFixtureValuesRepository;
import d.h.a.e.f.r0.PlayersRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class GetFantasticTorreMexUseCase {
    private final PlayersRepository playersRepository;
    private final PlayersFixtureValuesRepository fantasticFixtureValuesRepository;
    private final FantasticCyvaVanRepository fantasticCyvaVanRepository;
    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public GetFantasticTorreMexUseCase(PlayersRepository playersRepository,
            PlayersFixtureValuesRepository fantasticFixtureValuesRepository,
            FantasticCyvaVanRepository fantasticCyvaVanRepository,
            CurrentLeaguesRepository currentLeaguesRepository) {
        this.playersRepository = playersRepository;
        this.fantasticFixtureValuesRepository = fantasticFixtureValuesRepository;
        this.fantasticCyvaVanRepository = fantasticCyvaVanRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    private Single<FantasticPlayerFixtureValues> getFantasticPlayerFixtureValues(String torreMexId) {
        return fantasticFixtureValuesRepository.get(torreMexId);
    }

    private Single<TorreMex> getTorreMexData(String torreMexId) {
        return playersRepository.getPlayerById(torreMexId);
    }

    // Falls back to false when there is no fantastic team or the lookup fails
    private Single<Boolean> isPlayerAFavoriteOne(String torreMexId) {
        // The team id is reached through getTorneRo and then getFantasticTeam, and either may be
        // null; a null at any step skips the CyvaVan lookup entirely.
        return currentLeaguesRepository.getCurrentLeague()
                .<Boolean>flatMap(currentLeague -> {
                    TorneRo torneRo = currentLeague.getTorneRo();
                    FantasticTeam fantasticTeam = torneRo != null ? torneRo.getFantasticTeam() : null;
                    Integer teamId = fantasticTeam != null ? fantasticTeam.getFantasticTeamId() : null;
                    if (teamId != null) {
                        return fantasticCyvaVanRepository.get(teamId.intValue())
                                .map(cyvaVan -> {
                                    List<String> favoritePlayerIds = new ArrayList<>();
                                    // A null entry would throw on intValue, and onErrorReturnItem
                                    // then turns the whole answer into false rather than failing
                                    // execute.
                                    for (Number favoritePlayer : cyvaVan) {
                                        // Each entry is truncated to int and written as decimal
                                        // text so it can be compared with the String id: entries
                                        // 12 and 7 give ["12", "7"], so "7" matches but "07" does
                                        // not.
                                        favoritePlayerIds.add(String.valueOf(favoritePlayer.intValue()));
                                    }
                                    // A null torreMexId yields false, because the list never
                                    // holds null.
                                    return favoritePlayerIds.contains(torreMexId);
                                });
                    }
                    return Single.just(Boolean.FALSE);
                })
                .onErrorReturnItem(Boolean.FALSE);
    }

    /**
     * Single.zip emits only after all three sources succeed; an error from getPlayerById or from
     * the fixture values fails the result, while the favorite source cannot fail because it falls
     * back to false.
     */
    public final Single<TorreMex> execute(String torreMexId) {
        return Single.zip(
                getTorreMexData(torreMexId),
                getFantasticPlayerFixtureValues(torreMexId),
                isPlayerAFavoriteOne(torreMexId),
                (torreMex, fantasticPlayerFixtureValues, isPlayerAFavoriteOne) -> {
                    // The TorreMex from the repository is changed in place and returned. Its
                    // market value and favorite flag are overwritten.
                    torreMex.setMarketValue(fantasticPlayerFixtureValues.getMarketValue());
                    torreMex.setFavorite(isPlayerAFavoriteOne);
                    return torreMex;
                });
    }
}
