/*
 * Returns the Evolution for a given season by handing the call straight to the injected
 * StatsRepository, with no caching, mapping or error handling of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.Evolution;

import core.app.domain.data.repositories.stats.StatsRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class StatsUseCase {
    private final StatsRepository statsRepository;

    @Inject
    public StatsUseCase(StatsRepository statsRepository) {
        this.statsRepository = statsRepository;
    }

    public final Single<Evolution> getEvolution(StatsRepository.Season season) {
        return statsRepository.getEvolution(season);
    }
}
