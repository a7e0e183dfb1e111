/*
 * Decides which consents to show the user: the guest consents that still need a decision, followed
 * by every consent from the second repository. Six sources are zipped, including the flag from
 * AreThereAnyUserConsentsPendingToShowUseCase, so the result waits for all of them and fails if
 * any fails. Unlike the other two list use cases, no grant state is copied from fan records here.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp

import app.consent.ConsentRepository
import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import io.reactivex.Single
import javax.inject.Inject

class GetUserConsentsPendingToShowUseCase @Inject constructor(
    private val dspConsentsRepository: ConsentRepository,
    private val fantasyConsentsRepository: FantasyConsentRepository,
    private val areThereAnyUserConsentsPendingToShowUseCase: AreThereAnyUserConsentsPendingToShowUseCase
) {

    private fun getAlreadyShownToUserFantasyAppConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getFanConsents()

    private fun getAlreadyShownToUserGlobalConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getAllFanConsents()

    private fun getFantasyAppConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getGuestConsents()

    private fun getFantasyBroadcasterConsents() : Single<out List<UserConsent>> =
        fantasyConsentsRepository.getAllConsents()

    private fun getGlobalConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getAllGuestConsents()

    fun execute() : Single<List<UserConsent>> {
        return Single.zip(this.getGlobalConsents(),
            this.getFantasyAppConsents(),
            this.getFantasyBroadcasterConsents(),
            this.getAlreadyShownToUserGlobalConsents(),
            this.getAlreadyShownToUserFantasyAppConsents(),
            this.areThereAnyUserConsentsPendingToShowUseCase.execute()
        ) { globalConsentList: List<UserConsent>,
            fantasyAppConsentList: List<UserConsent>,
            fantasyBroadcasterList: List<UserConsent>,
            alreadyShownGlobalList: List<UserConsent>,
            alreadyShownFantasyList: List<UserConsent>,
            areThereAnyUserConsentsPendingToShow: Boolean ->

            val allConsentList = globalConsentList + fantasyAppConsentList

            val userConsentList = alreadyShownGlobalList + alreadyShownFantasyList

            val resultList = mutableListOf<UserConsent>()

            // When the flag is false, no guest consent is returned, not even an ungranted one, and
            // the result holds only the broadcaster list.
            if (areThereAnyUserConsentsPendingToShow) {
                // A consent is kept if its own isGranted, as the repository returned it, is false,
                // or if no equal entry exists in the fan lists. contains relies on UserConsent
                // equals rather than a lookup by id.
                resultList.addAll(allConsentList.filter { !it.isGranted || !userConsentList.contains(it) })
            }

            // Broadcaster consents are added every time, with no filter, after any guest consents.
            resultList.addAll(fantasyBroadcasterList)
            resultList.toList()
        }
    }
}
