/*
 * Returns the sponsor consents a user has not yet accepted, after clearing the sponsor consent
 * caches so both lists are fetched again. execute first runs the cache invalidation, then loads
 * the current user, then fetches the sponsor's consent contents and the user's consent statuses
 * concurrently on the io scheduler and merges them. A failure at any stage ends the returned
 * Single with that error and skips the later stages.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import com.zenvivex.laligafantasy.business.model.entities.Consent;

import app.user.repo.UserRepository;
import app.core.data.source.repositories.consents.contents.sponsor.ConsentsContentsSponsorRepository;
import app.core.data.source.repositories.consents.statuses.sponsor.ConsentsStatusesSponsorRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class GetFreshNotAcceptedSponsorConsentsUseCase {

    private final UserRepository userRepository;
    private final ConsentsContentsSponsorRepository consentsContentsSponsorRepository;
    private final ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository;
    private final InvalidateSponsorConsentsCachesUseCase invalidateSponsorConsentsCachesUseCase;

    @Inject
    public GetFreshNotAcceptedSponsorConsentsUseCase(
            UserRepository userRepository,
            ConsentsContentsSponsorRepository consentsContentsSponsorRepository,
            ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository,
            InvalidateSponsorConsentsCachesUseCase invalidateSponsorConsentsCachesUseCase
    ) {
        this.userRepository = userRepository;
        this.consentsContentsSponsorRepository = consentsContentsSponsorRepository;
        this.consentsStatusesSponsorRepository = consentsStatusesSponsorRepository;
        this.invalidateSponsorConsentsCachesUseCase = invalidateSponsorConsentsCachesUseCase;
    }

    // 1 - invalidate the caches so that sponsor data is fetched fresh;
    // 2 - return content entries whose ids are not accepted in the statuses;
    public final Single<List<Consent>> execute(String dspSponsorId) {
        // flatMap sets the order: the user lookup and both fetches start only after invalidation
        // succeeds. The OperationState that invalidation emits is ignored.
        return invalidateSponsorConsentsCachesUseCase.execute()
            .flatMap(state ->
                userRepository.get()
                    .flatMap(user ->
                        Single.zip(
                            consentsContentsSponsorRepository.getSponsorConsentsContents(dspSponsorId)
                                .subscribeOn(Schedulers.io()),
                            consentsStatusesSponsorRepository.getSponsorConsentsStatuses(user.getDspUserId(), dspSponsorId)
                                .subscribeOn(Schedulers.io()),
                            (consentsContents, consentsStatuses) -> {
                                // Keeps only statuses whose isConsent flag is true. Statuses with
                                // a false flag count as not accepted, so their content entries
                                // stay in the result.
                                List<Consent> acceptedConsents = new ArrayList<>();
                                for (Consent consent : consentsStatuses) {
                                    if (consent.isConsent()) {
                                        acceptedConsents.add(consent);
                                    }
                                }
                                // collectionSizeOrDefault returns the list's size here because an
                                // ArrayList is a Collection, so the id list gets exactly that
                                // capacity. Ids are held as Object and compared with equals.
                                List<Object> acceptedConsentsIds = new ArrayList<>(
                                    CollectionsKt.collectionSizeOrDefault(acceptedConsents, 10)
                                );
                                for (Consent consent : acceptedConsents) {
                                    acceptedConsentsIds.add(consent.getId());
                                }

                                List<Consent> notAcceptedConsents = new ArrayList<>();
                                for (Consent consent : consentsContents) {
                                    // Example: contents with ids A, B and C, and statuses with A
                                    // accepted and B rejected, give accepted ids [A], so B and C
                                    // are returned in content order. With no statuses every
                                    // content entry is returned, and duplicate content entries are
                                    // all kept.
                                    if (!acceptedConsentsIds.contains(consent.getId())) {
                                        notAcceptedConsents.add(consent);
                                    }
                                }
                                return notAcceptedConsents;
                            }
                        )
                    )
            );
    }

}
