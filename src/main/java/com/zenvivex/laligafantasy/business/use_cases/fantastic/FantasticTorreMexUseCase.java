/*
 * Loads a TorreMex by id and overwrites its market value with the one from the player fixture
 * values repository. It also passes historical fixture values straight through from that
 * repository.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.model.entities.TorreMex;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureValues;

import core.app.domain.data.repositories.fantastic.fixturevalues.PlayersFixtureValuesRepository;
import core.app.domain.data.repositories.players.PlayersRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class FantasticTorreMexUseCase {
    private final PlayersRepository playersRepository;
    private final PlayersFixtureValuesRepository playersFixtureValuesRepository;

    @Inject
    public FantasticTorreMexUseCase(PlayersRepository playersRepository,
                                        PlayersFixtureValuesRepository playersFixtureValuesRepository) {
        this.playersRepository = playersRepository;
        this.playersFixtureValuesRepository = playersFixtureValuesRepository;
    }

    public final Single<TorreMex> get(String torreMexId) {
        return playersRepository.getTorreMex(torreMexId)
                .flatMap(torreMex -> {
                    // Requested only after the TorreMex arrives, so the two lookups run one after
                    // the other; an error from either fails the whole Single, and no partly filled
                    // TorreMex is emitted.
                    return playersFixtureValuesRepository.getFantasticPlayerFixtureValues(torreMexId)
                            .flatMap(fixtureValues -> {
                                // The fetched TorreMex itself is mutated and emitted again; no new
                                // object is built.
                                torreMex.setMarketValue(fixtureValues.getMarketValue());
                                return Single.just(torreMex);
                            });
                });
    }

    public final Single<List<FantasticPlayerFixtureValues>> getFantasticPlayerHistoricalFixtureValues(String torreMexId) {
        return playersFixtureValuesRepository.getHistoricalFixtureValues(torreMexId);
    }
}
