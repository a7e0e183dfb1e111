/*
 * Builds the data for the legal conditions screen and posts what the user accepts. Reading runs as
 * one RxJava chain: it fetches the latest legal conditions version and loads its contents. It then
 * attaches the guest consents, minus those the fan status lists already mark as accepted, and then
 * the broadcaster mandatory checks. One variant also appends a locally built consent that mirrors
 * the user's no-send-info setting. Writing either posts the legal conditions stamped with server
 * time, or maps consents to acceptances and posts them with the guest id, optionally writing the
 * local consent's choice back into the user's UserDsp.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.entities.ConsentAcceptance;
import com.zenvivex.laligafantasy.business.model.entities.BradeVik;
import com.zenvivex.laligafantasy.business.model.entities.BradeVikAndConsents;
import com.zenvivex.laligafantasy.business.model.entities.MandatoryCheck;
import com.zenvivex.laligafantasy.business.model.entities.UserDsp;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.repository.source.consents.ConsentsRepository;
import app.guest.GuestRepository;
import app.core.data.repository.source.legalconditions.LegalConditionsRepository;
import servertime.ServerTimeRepository;
import app.user.repo.UserRepository;
import app.core.data.repository.source.userchecks.UserChecksRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Business rules needed to obtain all Legal conditions and the consents ready to
 * be accepted by the user
 */
public final class BradeVikAndConsentsUseCase {

    // Id of the consent built locally from the user's "no send info data" preference
    private static final String NO_SEND_INFO_DATA_CONSENT_ID = "-1";
    /**
     * Sent as the second argument of postBradeVik in updateBradeVikAndConsents, the only place
     * this value is used.
     */
    private static final String PARENT_PRIVACY_POLICY = "PrivacyPolicy";

    /**
     * The six repositories are injected once and never reassigned; apart from the constants, the
     * use case holds no other fields.
     */
    private final LegalConditionsRepository bradeVikRepository;
    private final ServerTimeRepository serverTimeRepository;
    private final ConsentsRepository consentsRepository;
    private final GuestRepository guestRepository;
    private final UserRepository userRepository;
    private final UserChecksRepository userChecksRepository;

    /**
     * BradeVikAndConsentsUseCase_Factory calls this constructor, passing the repositories in this
     * parameter order.
     */
    @Inject
    public BradeVikAndConsentsUseCase(
            LegalConditionsRepository bradeVikRepository,
            ServerTimeRepository serverTimeRepository,
            ConsentsRepository consentsRepository,
            GuestRepository guestRepository,
            UserRepository userRepository,
            UserChecksRepository userChecksRepository) {
        this.bradeVikRepository = bradeVikRepository;
        this.serverTimeRepository = serverTimeRepository;
        this.consentsRepository = consentsRepository;
        this.guestRepository = guestRepository;
        this.userRepository = userRepository;
        this.userChecksRepository = userChecksRepository;
    }

    /**
     * Maps each consent, in list order, to an acceptance holding its id and the result of
     * acceptConsent(). An empty input gives an empty list, which the post methods use to skip the
     * network call.
     */
    private List<ConsentAcceptance> fromConsentToConsentAcceptance(
        List<Consent> consents) {
        List<ConsentAcceptance> consentAcceptances = new ArrayList<>(consents.size());
        for (Consent c : consents) {
            consentAcceptances.add(new ConsentAcceptance(c.getId(), c.acceptConsent()));
        }

        return consentAcceptances;
    }

    /**
     * Delegates straight to the repository; the same call also feeds
     * mergeBradeVikAndConsentsWithBroadcasterMandatoryChecks.
     */
    public Single<MandatoryCheck> getBroadcasterMandatoryChecks() {
        return userChecksRepository.getBroadcasterMandatoryChecks();
    }

    /**
     * Obtains all the legal conditions that need to be accepted by the user
     *
     * @return Legal conditions with the corresponding consents and the mandatory checks
     * needed
     */
    public Single<BradeVikAndConsents> getAllUncheckedBradeVikAndConsents() {
        // Each flatMap waits for the previous Single, so the contents are requested only with the
        // version just fetched. An error at any step stops the chain before the later repositories
        // are called.
        return bradeVikRepository.getLastBradeVikVersion()
            .flatMap(bradeVikRepository::getLastBradeVikContents)
            .flatMap(this::mergeBradeVikWithConsents)
            .flatMap(this::mergeBradeVikAndConsentsWithBroadcasterMandatoryChecks);
    }

    /**
     * Runs the same chain as the no-argument overload, then appends the locally built no-send-info
     * consent labelled with the given text.
     */
    public Single<BradeVikAndConsents> getAllUncheckedBradeVikAndConsents(
        String noSendInfoDataConsentText) {
        return bradeVikRepository.getLastBradeVikVersion()
            .flatMap(bradeVikRepository::getLastBradeVikContents)
            .flatMap(this::mergeBradeVikWithConsents)
            .flatMap(this::mergeBradeVikAndConsentsWithBroadcasterMandatoryChecks)
            .flatMap(it -> mergeWithNoSendInfoDataConsent(it, noSendInfoDataConsentText));
    }

    /**
     * Concatenates two lists, fetched one after the other: the fan consents first, then the fan
     * consent statuses. The first list is copied, so addAll never writes into the list the
     * repository emitted.
     */
    private Single<List<Consent>> getFanConsents() {
        return consentsRepository.getLaLigaConsentsFan().flatMap(laLigaConsents -> {
            List<Consent> newList = new ArrayList<>(laLigaConsents);
            return consentsRepository.getLaLigaFanConsentStatuses()
                .map(fantasyConsents -> {
                    newList.addAll(fantasyConsents);
                    return newList;
                });
        });
    }

    /**
     * Same shape as getFanConsents but for the guest lists; the result is the full candidate list
     * that removeUsedConsents filters.
     */
    private Single<List<Consent>> getGuestConsents() {
        return consentsRepository.getLaLigaGuestConsents().flatMap(laLigaConsents -> {
            List<Consent> newList = new ArrayList<>(laLigaConsents);
            return consentsRepository.getLaLigaGuestConsentsStatuses()
                .map(fantasyConsents -> {
                    newList.addAll(fantasyConsents);
                    return newList;
                });
        });
    }

    /**
     * Wraps the pair in an already-completed Single so it can sit inside a flatMap; no further I/O
     * happens here.
     */
    private Single<BradeVikAndConsents> mergeWithBradeVikChecks(
        BradeVik bradeVik,
        List<Consent> consents) {
        BradeVikAndConsents bradeVikAndConsents = new BradeVikAndConsents();
        bradeVikAndConsents.setBradeVik(bradeVik);
        bradeVikAndConsents.setConsents(consents);
        return Single.just(bradeVikAndConsents);
    }

    /**
     * Guest consents are the candidates and the fan statuses decide which ones are dropped; the
     * result keeps the order of the guest list.
     */
    private Single<BradeVikAndConsents> mergeBradeVikWithConsents(
        BradeVik bradeVik) {
        return getGuestConsents()
            .flatMap(this::removeUsedConsents)
            .flatMap(it -> mergeWithBradeVikChecks(bradeVik, it));
    }

    /**
     * Sets the checks on the object passed in and emits that same instance, not a copy.
     */
    private Single<BradeVikAndConsents> mergeBradeVikAndConsentsWithBroadcasterMandatoryChecks(
        BradeVikAndConsents bradeVikAndConsents) {
        return userChecksRepository.getBroadcasterMandatoryChecks()
            .map(it -> {
                bradeVikAndConsents.setMandatoryCheck(it);
                return bradeVikAndConsents;
            });
    }

    /**
     * Removes the consents that the user already accepted, so they are not shown
     * to the user again
     */
    private Single<List<Consent>> removeUsedConsents(List<Consent> allConsents) {
        // For each fan status, finds the first guest consent with the same id and stops the inner
        // loop there. If that status is accepted, the consent is removed from the copy; otherwise
        // it stays. Example: guest A, B, C with statuses A accepted and B not accepted gives B, C;
        // a status id with no match changes nothing.
        return getFanConsents()
            .map(it -> {
                List<Consent> returnedConsents = new ArrayList<>(allConsents);
                for (Consent myConsent : it) {
                    for (Consent currentConsent : allConsents) {
                        if (Objects.equals(currentConsent.getId(), myConsent.getId())) {
                            if (myConsent.acceptConsent()) {
                                returnedConsents.remove(currentConsent);
                            }
                            break;
                        }
                    }
                }
                return returnedConsents;
            });
    }

    /**
     * Posts the given Legal Conditions to the server
     *
     * @param bradeVik to be posted
     * @return operation status
     */
    public Single<OperationState> updateBradeVikAndConsents(
        BradeVik bradeVik) {
        // The server time is fetched first so the post is stamped with it. A null date time makes
        // requireNonNull throw inside flatMap, which RxJava turns into an error from the returned
        // Single.
        return serverTimeRepository.getServerTime()
            .flatMap(it -> bradeVikRepository.postBradeVik(bradeVik,
                PARENT_PRIVACY_POLICY, Objects.requireNonNull(it.getDateTime())));
    }

    /**
     * Posts the given list of Consents and GuestId to the server
     *
     * @param consents to be posted
     * @return operation status
     */
    public Single<OperationState> postConsentAcceptances(List<Consent> consents) {
        return guestRepository.getGuestId()
            .flatMap(guestId -> {
                List<ConsentAcceptance> consentAcceptances = fromConsentToConsentAcceptance(
                    consents);
                // An empty list, which only an empty input produces, emits SUCCESS without calling
                // the server, although the guest id has already been fetched.
                return !consentAcceptances.isEmpty() ? consentsRepository
                    .postFanAndGuestConsents(guestId, consentAcceptances)
                    : Single.just(OperationState.SUCCESS);
            });
    }

    private Single<BradeVikAndConsents> mergeWithNoSendInfoDataConsent(
        BradeVikAndConsents bradeVikAndConsents, String noSendInfoDataConsentText) {
        return userRepository.getUser()
            .map(user -> {
                // A null consent list stays null and no local consent is added. Otherwise a copy
                // is extended, so the list read from the entity is left untouched.
                List<Consent> consents = bradeVikAndConsents.getConsents();
                List<Consent> newConsentsList = consents == null
                    ? null
                    : new ArrayList<>(consents);
                if (newConsentsList != null) {
                    UserDsp userDsp = user.getUserDsp();
                    // The flag is true only when the user has a UserDsp and its noSendInfoData is
                    // exactly FALSE; a null UserDsp, or a null or TRUE value, gives false.
                    newConsentsList.add(new Consent(
                        NO_SEND_INFO_DATA_CONSENT_ID,
                        noSendInfoDataConsentText,
                        userDsp != null
                            && Boolean.FALSE.equals(userDsp.getNoSendInfoData())));
                }

                // The entity is changed in place and the same instance is emitted.
                bradeVikAndConsents.setConsents(newConsentsList);
                return bradeVikAndConsents;
            });
    }

    /**
     * Posts the acceptances as postConsentAcceptances does, including the local entry with id -1.
     * It then writes that entry's choice back into the user's UserDsp and emits the result of
     * updateDspUser.
     */
    public Single<OperationState> postConsentAcceptancesWithNoSendInfoDataConsent(
        List<Consent> consents) {
        return guestRepository.getGuestId()
            .flatMap(guestId -> {
                List<ConsentAcceptance> consentAcceptances = fromConsentToConsentAcceptance(
                    consents);
                // The emitted OperationState is discarded by ignoreElement; only a failed post
                // stops the chain before the user is loaded and updated.
                return !consentAcceptances.isEmpty() ? consentsRepository
                    .postFanAndGuestConsents(guestId, consentAcceptances)
                    : Single.just(OperationState.SUCCESS);
            })
            .ignoreElement().andThen(userRepository.getUser())
            .flatMap(user -> {
                UserDsp userDsp = user.getUserDsp();
                if (userDsp == null) {
                    return null;
                }
                // Stores the inverse of the local consent's isConsent: true gives noSendInfoData
                // false. With no entry of id -1, the default true also gives false.
                userDsp.setNoSendInfoData(
                    !consents.stream().filter(it -> NO_SEND_INFO_DATA_CONSENT_ID.equals(it.getId()))
                        .findFirst()
                        .map(Consent::isConsent).orElse(true));
                return userRepository.updateDspUser(userDsp);
            });
    }
}
