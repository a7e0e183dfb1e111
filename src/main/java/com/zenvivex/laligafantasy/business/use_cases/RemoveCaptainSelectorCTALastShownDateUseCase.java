/*
 * Removes the stored last shown date of the captain selector CTA for one user in one league by
 * passing both ids straight to CaptainSelectorCTARepository and returning its Boolean Single
 * unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.captain.CaptainSelectorCTARepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Remove the last shown date operation
 */
public final class RemoveCaptainSelectorCTALastShownDateUseCase {

    private final CaptainSelectorCTARepository captainSelectorCTARepository;

    @Inject
    public RemoveCaptainSelectorCTALastShownDateUseCase(CaptainSelectorCTARepository captainSelectorCTARepository) {
        this.captainSelectorCTARepository = captainSelectorCTARepository;
    }

    public Single<Boolean> execute(String userId, String leagueId) {
        return captainSelectorCTARepository.removeLastShownDate(userId, leagueId);
    }
}
