/*
 * Builds the consent lists shown to a user and posts the user's answers, with every public method
 * returning an RxJava Single over three repositories. Each read pairs LaLiga consents with their
 * stored statuses, once for the guest side and once for the fan side. The guest list is the base,
 * and fan entries overwrite the flag on guest entries that have the same id. An extra entry with
 * id "-1" can be appended from the user's DSP data, and on posting it is written back there as the
 * inverse noSendInfoData flag. Both post methods hold a success for three seconds before emitting
 * it.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.zenvivex.laligafantasy.business.model.entities.ConsentAcceptance;
import com.zenvivex.laligafantasy.business.model.entities.UserDsp;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.guest.GuestRepository;
import app.user.repo.UserRepository;
import app.fantasy.data.source.repository.consents.ConsentsRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class GetConsentsUseCase {

    // id of the synthetic "no send info data" consent
    private static final String NO_SEND_INFO_DATA_CONSENT_ID = "-1";

    private final ConsentsRepository consentsRepository;
    private final GuestRepository guestRepository;
    private final UserRepository userRepository;

    @Inject
    public GetConsentsUseCase(
        ConsentsRepository consentsRepository,
        GuestRepository guestRepository,
        UserRepository userRepository
    ) {
        this.consentsRepository = consentsRepository;
        this.guestRepository = guestRepository;
        this.userRepository = userRepository;
    }

    /**
     * Pairs each consent's id with its acceptConsent() value, keeping order and size. An empty
     * input gives an empty list, which the post methods treat as nothing to send.
     */
    private List<ConsentAcceptance> fromConsentToConsentAcceptance(List<Consent> consents) {
        List<ConsentAcceptance> consentAcceptances = new ArrayList<>(consents.size());
        for (Consent consent : consents) {
            consentAcceptances.add(
                new ConsentAcceptance(consent.getId(), consent.acceptConsent())
            );
        }
        return consentAcceptances;
    }

    /**
     * Fetches the LaLiga fan consents and, only after that succeeds, the fan statuses. It returns
     * one new list with the first list followed by the second, and an error in either request
     * fails the Single.
     */
    private Single<List<Consent>> getLaLigaFanConsents() {
        return consentsRepository.getLaLigaConsentsFan()
            .flatMap(laLigaConsents ->
                consentsRepository.getLaLigaFanConsentStatuses()
                    .map(fantasyConsents -> {
                        // Copying into a new list keeps addAll from modifying the list the
                        // repository emitted.
                        List<Consent> newList = new ArrayList<>(laLigaConsents);
                        newList.addAll(fantasyConsents);
                        return newList;
                    })
            );
    }

    /**
     * Guest counterpart of getLaLigaFanConsents, with the same sequencing and ordering.
     */
    private Single<List<Consent>> getLaLigaGuestConsents() {
        return consentsRepository.getLaLigaGuestConsents()
            .flatMap(laLigaConsents ->
                consentsRepository.getLaLigaGuestConsentsStatuses()
                    .map(fantasyConsents -> {
                        List<Consent> newList = new ArrayList<>(laLigaConsents);
                        newList.addAll(fantasyConsents);
                        return newList;
                    })
            );
    }

    /**
     * Starts from the guest list and copies each fan entry's flag onto the first guest entry with
     * an equal id, so fan entries with no match are dropped. For example, guest [A:false, B:false]
     * with fan [B:true, C:true] gives [A:false, B:true].
     */
    public final Single<List<Consent>> getAllConsents() {
        return getLaLigaGuestConsents()
            .flatMap(allConsents ->
                getLaLigaFanConsents()
                    .map(myConsents -> {
                        for (Consent myConsent : myConsents) {
                            for (Consent currentConsent : allConsents) {
                                if (Objects.equals(currentConsent.getId(), myConsent.getId())) {
                                    // Mutates the guest Consent objects in place, so the returned
                                    // list holds these same objects.
                                    currentConsent.setConsent(myConsent.isConsent());
                                    break;
                                }
                            }
                        }
                        return allConsents;
                    })
            )
            .<List<Consent>>map(it -> new ArrayList<>(it));
    }

    /**
     * Does the same merge as getAllConsents(), then appends the "-1" entry labelled with
     * noSendInfoDataText. An error while loading the user fails the whole Single.
     */
    public final Single<List<Consent>> getAllConsents(String noSendInfoDataText) {
        return getLaLigaGuestConsents()
            .flatMap(allConsents ->
                getLaLigaFanConsents()
                    .map(myConsents -> {
                        for (Consent myConsent : myConsents) {
                            for (Consent currentConsent : allConsents) {
                                if (Objects.equals(currentConsent.getId(), myConsent.getId())) {
                                    currentConsent.setConsent(myConsent.isConsent());
                                    break;
                                }
                            }
                        }
                        return allConsents;
                    })
            )
            .<List<Consent>>map(it -> new ArrayList<>(it))
            .flatMap(it -> mergeWithNoSendInfoData(it, noSendInfoDataText));
    }

    /**
     * Passes the request straight to the repository, with no merging.
     */
    public final Single<List<Consent>> getSponsorConsentsStatusesForFan(String sponsorId) {
        return consentsRepository.getSponsorConsentsStatusesFan(sponsorId);
    }

    /**
     * Fetches the guest sponsor statuses for clientId, then drops those already accepted on the
     * fan side.
     */
    public final Single<List<Consent>> getUncheckedSponsorConsentsGuest(String clientId) {
        return consentsRepository.getSponsorConsentsStatusesGuest(clientId)
            .flatMap(it -> removeSponsorUsedConsents(it, clientId));
    }

    /**
     * Emits true when the fan status list is empty and false otherwise.
     */
    public final Single<Boolean> isFirstTimeReceivingChecks() {
        return consentsRepository.getLaLigaFanConsentStatuses()
            .map(it -> it.isEmpty());
    }

    /**
     * Looks up the guest id first and posts all acceptances under it. An empty list skips the post
     * and reports SUCCESS.
     */
    public final Single<OperationState> postConsentAcceptances(List<Consent> consents) {
        return guestRepository.getGuestId()
            .flatMap(it -> {
                List<ConsentAcceptance> consentAcceptances = fromConsentToConsentAcceptance(consents);
                if (!consentAcceptances.isEmpty())
                    return consentsRepository.postFanAndGuestConsents(it, consentAcceptances);
                else
                    return Single.just(OperationState.SUCCESS);
            })
            .delay(3, TimeUnit.SECONDS, false);
    }

    /**
     * Posts as postConsentAcceptances does and discards the resulting OperationState. Only after
     * the post completes does it read the user and store the "-1" answer in the user's DSP data.
     * The whole list is posted, so a "-1" entry in it is sent too.
     */
    public final Single<OperationState> postConsentAcceptancesWithNoSendInfoDataConsent(List<Consent> consents) {
        return guestRepository.getGuestId()
            .flatMap(it -> {
                List<ConsentAcceptance> consentAcceptances = fromConsentToConsentAcceptance(consents);
                if (!consentAcceptances.isEmpty())
                    return consentsRepository.postFanAndGuestConsents(it, consentAcceptances);
                else
                    return Single.just(OperationState.SUCCESS);
            })
            .ignoreElement()
            .andThen(userRepository.getUser())
            .flatMap(user -> {
                UserDsp userDsp = user.getUserDsp();
                if (userDsp == null) {
                    return null;
                }
                Consent noSendInfoDataConsent = null;
                for (Consent consent : consents) {
                    if (NO_SEND_INFO_DATA_CONSENT_ID.equals(consent.getId())) {
                        noSendInfoDataConsent = consent;
                        break;
                    }
                }
                // Stores the inverse of the "-1" consent: checked gives noSendInfoData false,
                // unchecked gives true, and a list with no "-1" entry gives false.
                userDsp.setNoSendInfoData(!(noSendInfoDataConsent == null ? true : noSendInfoDataConsent.isConsent()));
                return userRepository.updateDspUser(userDsp);
            })
            .delay(3, TimeUnit.SECONDS, false);
    }

    /**
     * Returns a new list of the given consents plus a trailing "-1" entry. That entry starts
     * checked only when the user has DSP data whose noSendInfoData is exactly FALSE, so a null DSP
     * or a null flag leaves it unchecked.
     */
    private Single<List<Consent>> mergeWithNoSendInfoData(
        List<Consent> consents,
        String noSendInfoDataText
    ) {
        return userRepository.getUser()
            .map(user -> {
                List<Consent> mergedConsents = new ArrayList<>();
                mergedConsents.addAll(consents);
                UserDsp userDsp = user.getUserDsp();
                mergedConsents.add(
                    new Consent(
                        NO_SEND_INFO_DATA_CONSENT_ID,
                        noSendInfoDataText,
                        userDsp != null && Boolean.FALSE.equals(userDsp.getNoSendInfoData())
                    )
                );
                return mergedConsents;
            });
    }

    /**
     * Removes from a copy of allConsents each entry whose id matches a fan status for which
     * acceptConsent() is true, keeping input order. For example, guest [S1, S2] with fan S1
     * accepted and S2 not accepted gives [S2].
     */
    private Single<List<Consent>> removeSponsorUsedConsents(
        List<Consent> allConsents,
        String clientId
    ) {
        return consentsRepository.getSponsorConsentsStatusesFan(clientId)
            .map(it -> {
                List<Consent> returnedConsents = new ArrayList<>(allConsents);
                for (Consent myConsent : it) {
                    for (Consent currentConsent : allConsents) {
                        if (Objects.equals(currentConsent.getId(), myConsent.getId())) {
                            // Removal goes through equals() on the copy, so the loop over
                            // allConsents is left undisturbed.
                            if (myConsent.acceptConsent()) returnedConsents.remove(currentConsent);
                            break;
                        }
                    }
                }
                return returnedConsents;
            });
    }
}
