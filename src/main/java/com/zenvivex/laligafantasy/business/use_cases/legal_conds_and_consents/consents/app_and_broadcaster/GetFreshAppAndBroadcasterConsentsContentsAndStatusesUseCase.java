/*
 * Builds the list of app and broadcaster consents for the current user, with each entry's accepted
 * flag taken from the user's stored statuses. execute chains three steps in order: the
 * cache-invalidation use case, the user lookup, then a combine of two parallel zips. One zip
 * merges app and broadcaster consent contents, the other merges app and broadcaster statuses
 * fetched by the user's getDspUserId. The contents are copied before their flags are set, so the
 * objects held by the repositories keep their own state.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.data.domain.source.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.data.domain.source.repositories.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.data.domain.source.repositories.consents.statuses.ConsentsStatusesRepository;
import app.data.domain.source.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.data.domain.source.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.user.repo.UserRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * First of all, it invalidates the memory cache of all app and broadcast consents.
 *     Then, it gets a list of all consents contents, including the respective consents' statuses.
 */
public final class GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase {

    private final UserRepository userRepository;
    private final ConsentsContentsAppRepository consentsContentsAppRepository;
    private final ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository;
    private final ConsentsStatusesAppRepository consentsStatusesAppRepository;
    private final ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository;
    private final ConsentsStatusesRepository consentsStatusesRepository;
    private final InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase;

    @Inject
    public GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase(
            UserRepository userRepository,
            ConsentsContentsAppRepository consentsContentsAppRepository,
            ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
            ConsentsStatusesAppRepository consentsStatusesAppRepository,
            ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
            ConsentsStatusesRepository consentsStatusesRepository,
            InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase) {
        this.userRepository = userRepository;
        this.consentsContentsAppRepository = consentsContentsAppRepository;
        this.consentsContentsBroadcasterRepository = consentsContentsBroadcasterRepository;
        this.consentsStatusesAppRepository = consentsStatusesAppRepository;
        this.consentsStatusesBroadcasterRepository = consentsStatusesBroadcasterRepository;
        this.consentsStatusesRepository = consentsStatusesRepository;
        this.invalidateAppAndBroadcasterConsentsCachesUseCase = invalidateAppAndBroadcasterConsentsCachesUseCase;
    }

    /**
     * The user is fetched only after invalidation succeeds, and the OperationState it emits is not
     * inspected; if invalidation or the user lookup fails, the error reaches the caller and no
     * consent repository is queried.
     */
    public final Single<List<Consent>> execute() {
        return invalidateAppAndBroadcasterConsentsCachesUseCase.execute()
                .flatMap((OperationState state) ->
                        userRepository.get()
                                .flatMap((User user) ->
                                        getCombinedConsentsContentsAndStatuses(user.getDspUserId())
                                                .flatMap((List<Consent> consents) -> Single.just(consents))));
    }

    private static List<Consent> appendConsent(List<Consent> consents, Consent fanNoSendInfoDataConsent) {
        List<Consent> result = new ArrayList<>(consents.size() + 1);
        result.addAll(consents);
        result.add(fanNoSendInfoDataConsent);
        return result;
    }

    private Single<List<Consent>> getCombinedConsentsContentsAndStatuses(String dspUserId) {
        // Single.zip waits for both the contents and the statuses before combining, and fails as a
        // whole if either source fails. The result has one entry per content, in content order, so
        // a status whose id matches no content is dropped.
        return Single.zip(
                getConsentsContents(),
                getConsentsStatuses(dspUserId),
                (List<Consent> consentsContents, List<Consent> consentsStatuses) -> {
                    List<Consent> consents = new ArrayList<>(consentsContents.size());
                    for (Consent consent : consentsContents) {
                        //This copy is done for avoid changes by reference in the MemoryDataSource
                        consents.add(consent.getCopy());
                    }
                    // Example: contents with ids A, B, C and statuses [A accepted, B not accepted]
                    // give A true, B false and C false, because an id missing from the statuses
                    // counts as not accepted. If an id appears several times in the statuses, one
                    // accepted entry is enough. Ids are compared with Objects.equals, so two null
                    // ids also match. The scan makes contents × statuses comparisons.
                    for (Consent consentContent : consents) {
                        boolean isConsent = false;
                        for (Consent consentStatus : consentsStatuses) {
                            if (Objects.equals(consentStatus.getId(), consentContent.getId()) && consentStatus.isConsent()) {
                                isConsent = true;
                                break;
                            }
                        }
                        // The flag is always overwritten, so any value the copied content already
                        // carried is replaced.
                        consentContent.setConsent(isConsent);
                    }
                    return consents;
                });
    }

    private Single<List<Consent>> getConsentsContents() {
        // Both calls are subscribed on the io scheduler so they run concurrently; the combiner
        // then runs on the thread of whichever source emits last. App contents always come before
        // broadcaster contents, which fixes the order of the final list.
        return Single.zip(
                consentsContentsAppRepository.getAppConsentsContents().subscribeOn(Schedulers.io()),
                consentsContentsBroadcasterRepository.getBroadcasterConsentsContents().subscribeOn(Schedulers.io()),
                (List<Consent> appConsentsContents, List<Consent> broadcasterConsentsContents) -> {
                    List<Consent> consentsContents = new ArrayList<>(appConsentsContents.size() + broadcasterConsentsContents.size());
                    consentsContents.addAll(appConsentsContents);
                    consentsContents.addAll(broadcasterConsentsContents);
                    return consentsContents;
                });
    }

    private Single<List<Consent>> getConsentsStatuses(String dspUserId) {
        // This zip works the same way for statuses, using the same user id for both repositories.
        // Statuses are matched only by id later, so their order here does not change the result.
        return Single.zip(
                consentsStatusesAppRepository.getAppConsentsStatuses(dspUserId)
                        .subscribeOn(Schedulers.io()),
                consentsStatusesBroadcasterRepository.getBroadcasterConsentsStatuses(dspUserId)
                        .subscribeOn(Schedulers.io()),
                (List<Consent> appConsentsStatuses, List<Consent> broadcasterConsentsStatuses) -> {
                    List<Consent> consentsStatuses = new ArrayList<>(appConsentsStatuses.size() + broadcasterConsentsStatuses.size());
                    consentsStatuses.addAll(appConsentsStatuses);
                    consentsStatuses.addAll(broadcasterConsentsStatuses);
                    return consentsStatuses;
                });
    }
}
