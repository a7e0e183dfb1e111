/*
 * Builds the list of app and broadcaster consents that the current user has not yet accepted.
 * execute first runs the cache-invalidation use case, then loads the user and passes its
 * getDspUserId value to getNotAcceptedConsentsContents. That method zips the merged consent
 * contents with the merged consent statuses for that id. Contents and statuses each come from two
 * repositories, fetched in parallel on the IO scheduler and joined app-first. A content is kept
 * unless a status with the same id has isConsent() true. An error from the invalidation, the user
 * lookup or any of the four fetches ends the chain with that error.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.entities.UserDsp;

import app.core.shared.data.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.core.shared.data.repositories.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.shared.data.repositories.consents.statuses.ConsentsStatusesRepository;
import app.core.shared.data.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.core.shared.data.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.user.repo.UserRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds only injected collaborators and no mutable state, so one instance can serve repeated
 * execute calls.
 */
public final class GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase {

    private final UserRepository userRepository;
    private final ConsentsContentsAppRepository consentsContentsAppRepository;
    private final ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository;
    private final ConsentsStatusesAppRepository consentsStatusesAppRepository;
    private final ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository;
    private final ConsentsStatusesRepository consentsStatusesRepository;
    private final InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase;

    @Inject
    public GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase(UserRepository userRepository,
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

    public final Single<List<Consent>> execute() {
        // The user is read only after invalidation succeeds: flatMap subscribes to
        // userRepository.get() once the invalidation Single emits, and the emitted OperationState
        // is discarded. The four fetches in getNotAcceptedConsentsContents are created only after
        // the user arrives, because they need its id. If invalidation fails, no read happens and
        // the subscriber gets that error.
        return invalidateAppAndBroadcasterConsentsCachesUseCase.execute()
                .flatMap(it -> userRepository.get()
                        .flatMap(user -> getNotAcceptedConsentsContents(user.getDspUserId()))
                        .flatMap(consents -> Single.just(consents))
                );
    }

    // Not called: the fan "no send info data" consent is not appended in this build.
    private Single<Consent> getFanNoSendInfoDataConsent(User user) {
        UserDsp userDsp = user.getUserDsp();
        return consentsStatusesRepository.getFanNoSendInfoDataConsent(userDsp == null ? false : Boolean.FALSE.equals(userDsp.getNoSendInfoData()));
    }

    // Not called: counterpart of getFanNoSendInfoDataConsent.
    private static List<Consent> appendFanNoSendInfoDataConsent(List<Consent> consents, Consent fanNoSendInfoDataConsent) {
        List<Consent> result = new ArrayList<>(consents);
        result.add(fanNoSendInfoDataConsent);
        return result;
    }

    /**
     * Copies the app contents into a new list and then appends the broadcaster contents, so
     * neither source list is changed. zip subscribes to both sources, each on an IO thread so they
     * run at the same time, and calls the combiner once both succeed. If either fails, the other
     * is disposed and the error passes on. An empty source adds nothing.
     */
    private Single<List<Consent>> getConsentsContents() {
        return Single.zip(
                consentsContentsAppRepository.getAppConsentsContents().subscribeOn(Schedulers.io()),
                consentsContentsBroadcasterRepository.getBroadcasterConsentsContents().subscribeOn(Schedulers.io()),
                (appConsentsContents, broadcasterConsentsContents) -> {
                    List<Consent> consentsContents = new ArrayList<>(appConsentsContents);
                    consentsContents.addAll(broadcasterConsentsContents);
                    return consentsContents;
                });
    }

    /**
     * Same shape as getConsentsContents, but for the statuses of dspUserId; only membership
     * matters downstream, not the app-then-broadcaster order.
     */
    private Single<List<Consent>> getConsentsStatuses(String dspUserId) {
        return Single.zip(
                consentsStatusesAppRepository.getAppConsentsStatuses(dspUserId).subscribeOn(Schedulers.io()),
                consentsStatusesBroadcasterRepository.getBroadcasterConsentsStatuses(dspUserId).subscribeOn(Schedulers.io()),
                (appConsentsStatuses, broadcasterConsentsStatuses) -> {
                    List<Consent> consentsStatuses = new ArrayList<>(appConsentsStatuses);
                    consentsStatuses.addAll(broadcasterConsentsStatuses);
                    return consentsStatuses;
                });
    }

    /**
     * The contents half and the statuses half are themselves zipped, so all four repository
     * fetches run together.
     */
    private Single<List<Consent>> getNotAcceptedConsentsContents(String dspUserId) {
        return Single.zip(
                getConsentsContents(),
                getConsentsStatuses(dspUserId),
                (consentsContents, consentsStatuses) -> {
                    // Only statuses whose isConsent() is true count as accepted; a status present
                    // with isConsent() false leaves its content in the result. Example: contents
                    // A, B, C and statuses A=true, B=false give accepted ids [A] and a result of
                    // B, C.
                    List<String> acceptedConsentsIds = consentsStatuses.stream().filter((it) -> it.isConsent()).map(Consent::getId).collect(Collectors.toList());
                    // Keeps content order and any duplicate ids. contains scans the list, so the
                    // cost grows with contents times accepted statuses. With no statuses at all,
                    // every content is returned.
                    return consentsContents.stream().filter((it) -> !acceptedConsentsIds.contains(it.getId())).collect(Collectors.toList());
                });
    }

}
