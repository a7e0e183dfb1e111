/*
 * Fetches the broadcaster's mandatory consents by calling the injected LineupPlayerView with no
 * arguments. Its Single is returned unchanged, so scheduling, caching and errors are whatever that
 * method provides.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import com.zenvivex.laligafantasy.business.model.entities.MandatoryConsents;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import io.reactivex.Single;

import javax.inject.Inject;

public final class GetBroadcasterMandatoryConsentsUseCase {

    private final LineupPlayerView consentsMandatoryRepository;

    @Inject
    public GetBroadcasterMandatoryConsentsUseCase (
            LineupPlayerView consentsMandatoryRepository
    ) {
        this.consentsMandatoryRepository = consentsMandatoryRepository;
    }

    public final Single<MandatoryConsents> execute() {
        return consentsMandatoryRepository.getBroadcasterMandatoryConsents();
    }
}
