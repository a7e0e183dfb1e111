/*
 * Hands a user id, season id and timestamp to the captain selector CTA repository and returns its
 * Single unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.repository.source.captainselector.CaptainSelectorCTARepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Stores the date on which the Captains Selector CTA was last shown
 */
public final class PutCaptainSelectorCTALastShownDateUseCase {

    private final CaptainSelectorCTARepository captainSelectorCTARepository;

    @Inject
    public PutCaptainSelectorCTALastShownDateUseCase(
            CaptainSelectorCTARepository captainSelectorCTARepository) {
        this.captainSelectorCTARepository = captainSelectorCTARepository;
    }

    /**
     * Adds no validation: the emitted Long and any error come straight from putLastShownDate.
     */
    public Single<Long> execute(String userId, String seasonId, long lastShownDate) {
        return captainSelectorCTARepository
                .putLastShownDate(userId, seasonId, lastShownDate);
    }
}
