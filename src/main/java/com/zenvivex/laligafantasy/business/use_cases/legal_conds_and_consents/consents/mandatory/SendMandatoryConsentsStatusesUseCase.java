/*
 * Submits a user's mandatory consent choices by passing the numeric user id and the list of
 * UserSponsorCheck entries to the injected LineupPlayerView, returning its OperationState Single
 * as is.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import com.zenvivex.laligafantasy.business.model.entities.UserSponsorCheck;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class SendMandatoryConsentsStatusesUseCase {

    private final LineupPlayerView consentsMandatoryRepository;

    @Inject
    public SendMandatoryConsentsStatusesUseCase (
            LineupPlayerView consentsMandatoryRepository
    ) {
        this.consentsMandatoryRepository = consentsMandatoryRepository;
    }

    /**
     * The request list reference is passed on without checks, so an empty or null list reaches the
     * view as given.
     */
    public final Single<OperationState> execute(int userId, List<UserSponsorCheck> request) {
        return consentsMandatoryRepository.sendMandatoryConsentsStatuses(userId, request);
    }
}
