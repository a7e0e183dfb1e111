/*
 * Reads the stored last-shown value of the captain selector CTA for a team and league pair. Both
 * ids go straight to CaptainSelectorCTARepository, and its Single of Long is returned unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import shared.fantasy.core.data.repositories.captain.CaptainSelectorCTARepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetCaptainSelectorCTALastShownDateUseCase {
    private final CaptainSelectorCTARepository captainSelectorCTARepository;

    @Inject
    public GetCaptainSelectorCTALastShownDateUseCase(
        CaptainSelectorCTARepository captainSelectorCTARepository
    ) {
        this.captainSelectorCTARepository = captainSelectorCTARepository;
    }

    public final Single<Long> execute(String teamId, String leagueId) {
        return captainSelectorCTARepository.getLastShownDate(teamId, leagueId);
    }
}
