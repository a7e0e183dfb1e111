/*
 * Fetches one sponsor's mandatory consents by passing the caller's sponsorId straight to the
 * injected LineupPlayerView and returning its Single unchanged. The id is not checked here, so a
 * null or empty id reaches the view as given.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import com.zenvivex.laligafantasy.business.model.entities.MandatoryConsents;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetSponsorMandatoryConsentsUseCase {

    private final LineupPlayerView consentsMandatoryRepository;

    @Inject
    public GetSponsorMandatoryConsentsUseCase (
            LineupPlayerView consentsMandatoryRepository
    ) {
        this.consentsMandatoryRepository = consentsMandatoryRepository;
    }

    public final Single<MandatoryConsents> execute(String sponsorId) {
        return consentsMandatoryRepository.getSponsorMandatoryConsents(sponsorId);
    }
}
