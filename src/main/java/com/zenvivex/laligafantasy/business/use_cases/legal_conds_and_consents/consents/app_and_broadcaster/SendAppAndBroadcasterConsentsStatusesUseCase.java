/*
 * Sends the user's app and broadcaster consent choices to the server, then mirrors the accepted
 * post in local status caches. execute passes the list through the filter step, then posts it
 * together with the guest id. Once the post emits, it writes the app subset and the broadcaster
 * subset into their caches in parallel. It then runs the no-send-info step and delays the final
 * success by three seconds. If either cache write fails, both app and broadcaster caches are
 * invalidated, and that outcome is reported in place of the cache error.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.entities.UserDsp;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.user.repo.UserRepository;
import app.core.data.domain.repository.consents.contents.app.ConsentsContentsAppRepository;
import app.core.data.domain.repository.consents.statuses.ConsentsStatusesRepository;
import app.core.data.domain.repository.consents.statuses.app.ConsentsStatusesAppRepository;
import app.core.data.domain.repository.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.core.data.domain.repository.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.data.domain.repository.guest.GuestIdRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SendAppAndBroadcasterConsentsStatusesUseCase {
    /**
     * Id of the consent whose choice sets the DSP user's no-send-info flag in
     * updateDspUserNoSendInfoData.
     */
    private static final String NO_SEND_INFO_DATA_CONSENT_ID = "-1";

    private final ConsentsStatusesRepository consentsStatusesRepository;
    private final GuestIdRepository guestIdRepository;
    private final UserRepository userRepository;
    private final ConsentsContentsAppRepository consentsContentsAppRepository;
    private final ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository;
    private final ConsentsStatusesAppRepository consentsStatusesAppRepository;
    private final ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository;
    private final InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase;

    @Inject
    public SendAppAndBroadcasterConsentsStatusesUseCase(ConsentsStatusesRepository consentsStatusesRepository,
            GuestIdRepository guestIdRepository, UserRepository userRepository,
            ConsentsContentsAppRepository consentsContentsAppRepository,
            ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
            ConsentsStatusesAppRepository consentsStatusesAppRepository,
            ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
            InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase) {
        this.consentsStatusesRepository = consentsStatusesRepository;
        this.guestIdRepository = guestIdRepository;
        this.userRepository = userRepository;
        this.consentsContentsAppRepository = consentsContentsAppRepository;
        this.consentsContentsBroadcasterRepository = consentsContentsBroadcasterRepository;
        this.consentsStatusesAppRepository = consentsStatusesAppRepository;
        this.consentsStatusesBroadcasterRepository = consentsStatusesBroadcasterRepository;
        this.invalidateAppAndBroadcasterConsentsCachesUseCase = invalidateAppAndBroadcasterConsentsCachesUseCase;
    }

    // Consents are currently passed on unfiltered.
    private Single<List<Consent>> filterNoSendInfoDataConsentIfProceed(List<Consent> consentsList) {
        return Single.just(consentsList);
    }

    /**
     * An empty list skips the network call and all cache work and returns SUCCESS at once.
     * Otherwise the guest id is fetched first, because the post needs it. The caches are written
     * only after the post emits.
     */
    private Single<OperationState> postConsents(List<Consent> consents) {
        if (!consents.isEmpty()) {
            // Errors from getGuestId or from the post itself are not caught here and reach the
            // caller. Only a failure in one of the two zipped cache writes is replaced by the
            // result of the combined invalidation use case.
            return guestIdRepository.getGuestId()
                    .flatMap(guestId -> consentsStatusesRepository.postAppAndBroadcasterConsentsStatuses(guestId, consents))
                    .flatMap(state -> Single.zip(
                            saveAppConsentsStatusesInCache(consents).subscribeOn(Schedulers.io()),
                            saveBroadcasterConsentsStatusesInCache(consents).subscribeOn(Schedulers.io()),
                            (first, second) -> OperationState.SUCCESS)
                            .onErrorResumeNext(error -> invalidateAppAndBroadcasterConsentsCachesUseCase.execute()));
        }
        return Single.just(OperationState.SUCCESS);
    }

    /**
     * Keeps only the posted consents whose id matches one of the app consent contents, in posted
     * order, and stores them under the user's DSP id. Example: posted ids [a, b, c] with app
     * contents [b, c, d] store [b, c]. A posted id that appears twice is stored twice. Ids are
     * compared with Objects.equals, so two null ids count as a match.
     */
    private Single<OperationState> saveAppConsentsStatusesInCache(List<Consent> allPostedConsents) {
        return userRepository.get()
                .flatMap(user -> consentsContentsAppRepository.getAppConsentsContents()
                        .flatMap(appConsents -> {
                            List<Consent> appPostedConsents = new ArrayList<>();
                            for (Consent postedConsent : allPostedConsents) {
                                boolean isAppConsent = false;
                                for (Consent appConsent : appConsents) {
                                    // break stops at the first matching content, so each posted
                                    // consent is added at most once per pass.
                                    if (Objects.equals(appConsent.getId(), postedConsent.getId())) {
                                        isAppConsent = true;
                                        break;
                                    }
                                }
                                if (isAppConsent) {
                                    appPostedConsents.add(postedConsent);
                                }
                            }
                            // The filtered list is passed on even when it is empty.
                            return consentsStatusesAppRepository.updateAppConsentsStatuses(user.getDspUserId(),
                                    appPostedConsents);
                        }));
    }

    /**
     * Same filter as the app version, but matched against the broadcaster consent contents. A
     * consent listed in both contents lists is therefore written to both caches.
     */
    private Single<OperationState> saveBroadcasterConsentsStatusesInCache(List<Consent> allPostedConsents) {
        return userRepository.get()
                .flatMap(user -> consentsContentsBroadcasterRepository.getBroadcasterConsentsContents()
                        .flatMap(broadcasterConsents -> {
                            List<Consent> broadcasterPostedConsents = new ArrayList<>();
                            for (Consent postedConsent : allPostedConsents) {
                                boolean isBroadcasterConsent = false;
                                for (Consent broadcasterConsent : broadcasterConsents) {
                                    if (Objects.equals(broadcasterConsent.getId(), postedConsent.getId())) {
                                        isBroadcasterConsent = true;
                                        break;
                                    }
                                }
                                if (isBroadcasterConsent) {
                                    broadcasterPostedConsents.add(postedConsent);
                                }
                            }
                            return consentsStatusesBroadcasterRepository.updateBroadcasterConsentsStatuses(
                                    user.getDspUserId(), broadcasterPostedConsents);
                        }));
    }

    /**
     * Ignores its argument and emits SUCCESS, so the chain in execute never changes the DSP user
     * data.
     */
    private Single<OperationState> updateDspUserNoSendInfoDataIfProceed(List<Consent> consents) {
        return Single.just(OperationState.SUCCESS);
    }

    // Currently unused.
    private Single<?> updateDspUserNoSendInfoData(List<Consent> consents, User user) {
        UserDsp userDsp = user.getUserDsp();
        if (userDsp == null) {
            return null;
        }
        Consent noSendInfoDataConsent = null;
        for (Consent consent : consents) {
            if (Objects.equals(consent.getId(), NO_SEND_INFO_DATA_CONSENT_ID)) {
                noSendInfoDataConsent = consent;
                break;
            }
        }
        // The flag becomes true only when the consent with that id is present and declined. A
        // missing consent or a granted one leaves it false. Example: a consent with id -1 and
        // isConsent false sets the flag to true.
        userDsp.setNoSendInfoData(!(noSendInfoDataConsent == null || noSendInfoDataConsent.isConsent()));
        // After the DSP data is saved, the user is requested again, and that result is held back
        // three seconds.
        return userRepository.updateUserDsp(userDsp)
                .flatMap(state -> userRepository.requestGet())
                .delay(3L, TimeUnit.SECONDS, false);
    }

    /**
     * The final step receives consentsList itself, not the filtered list. Because delayError is
     * false, only the success item waits three seconds, on RxJava's computation scheduler, while
     * errors arrive at once.
     */
    public final Single<OperationState> execute(List<Consent> consentsList) {
        return filterNoSendInfoDataConsentIfProceed(consentsList)
                .flatMap(filteredConsents -> postConsents(filteredConsents))
                .flatMap(state -> updateDspUserNoSendInfoDataIfProceed(consentsList))
                .delay(3L, TimeUnit.SECONDS, false);
    }
}
