/*
 * Posts a user's sponsor consent answers, then passes the same list to
 * updateSponsorConsentsStatuses for the current user and the given sponsor. An empty list returns
 * SUCCESS at once; otherwise the post, the user lookup and the update run in sequence, and success
 * arrives three seconds later.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.user.repo.UserRepository;
import app.core.data.source.repositories.consents.statuses.sponsor.ConsentsStatusesSponsorRepository;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SendSponsorConsentsStatusesUseCase {

    private final ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository;
    private final UserRepository userRepository;
    private final ConsentsStatusesSponsorRepository consentsStatusesBroadcasterRepository;

    @Inject
    public SendSponsorConsentsStatusesUseCase(
        ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository,
        UserRepository userRepository,
        ConsentsStatusesSponsorRepository consentsStatusesBroadcasterRepository
    ) {
        this.consentsStatusesSponsorRepository = consentsStatusesSponsorRepository;
        this.userRepository = userRepository;
        this.consentsStatusesBroadcasterRepository = consentsStatusesBroadcasterRepository;
    }

    /**
     * The update goes through the third constructor argument, not the repository used for posting.
     * It is keyed by the user's dsp id and the sponsor id.
     */
    private Single<OperationState> saveSponsorConsentsStatusesInCache(
        String sponsorDspId,
        List<Consent> postedConsents
    ) {
        return userRepository.get()
            .flatMap(user ->
                consentsStatusesBroadcasterRepository.updateSponsorConsentsStatuses(
                    user.getDspUserId(),
                    sponsorDspId,
                    postedConsents
                )
            );
    }

    public final Single<OperationState> execute(
        String sponsorDspId,
        List<Consent> consents
    ) {
        // consents must not be null, since isEmpty is called on it directly. An empty list causes
        // no post and no update, and its result is not delayed.
        if (!consents.isEmpty()) {
            // delay with delayError false holds back only the success value. An error from the
            // post, the user lookup or the update is delivered without waiting.
            return consentsStatusesSponsorRepository.postSponsorConsentsStatuses(consents)
                .flatMap(state -> saveSponsorConsentsStatusesInCache(sponsorDspId, consents))
                .delay(3L, TimeUnit.SECONDS, false);
        } else {
            return Single.just(OperationState.SUCCESS);
        }
    }

}
