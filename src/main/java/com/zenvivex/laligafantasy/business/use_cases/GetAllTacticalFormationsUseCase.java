/*
 * Exposes the list of tactical formations exactly as the formations repository emits it. No
 * filtering, sorting or caching happens at this level.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation;

import formations.TacticalFormationsRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class GetAllTacticalFormationsUseCase {
    private final TacticalFormationsRepository tacticalFormationsRepository;

    @Inject
    public GetAllTacticalFormationsUseCase(TacticalFormationsRepository tacticalFormationsRepository) {
        this.tacticalFormationsRepository = tacticalFormationsRepository;
    }

    public final Single<List<TacticalFormation>> execute() {
        // An empty list or an error from the repository reaches callers as is.
        return tacticalFormationsRepository.getTacticalFormations();
    }
}
