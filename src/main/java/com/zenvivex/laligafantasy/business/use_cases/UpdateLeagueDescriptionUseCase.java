/*
 * Changes the description of whichever league is currently selected: the current league id is
 * fetched first, and only then is it passed with the new text to LeagueRepository2.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.league2.LeagueRepository2;

import io.reactivex.Single;

import javax.inject.Inject;

public final class UpdateLeagueDescriptionUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final LeagueRepository2 fantasyLeaguesRepository;

    @Inject
    public UpdateLeagueDescriptionUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                                          LeagueRepository2 fantasyLeaguesRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.fantasyLeaguesRepository = fantasyLeaguesRepository;
    }

    public final Single<OperationState> updateLeagueDescription(String leagueDescription) {
        // Chained with flatMap so the update starts only after the id arrives; if the id lookup
        // errors, the update is never called and that error reaches the subscriber.
        return currentLeaguesRepository.getCurrentLeagueId()
                .flatMap(it -> {
                    return fantasyLeaguesRepository.updateCurrentLeagueDescription(it, leagueDescription);
                });
    }
}
