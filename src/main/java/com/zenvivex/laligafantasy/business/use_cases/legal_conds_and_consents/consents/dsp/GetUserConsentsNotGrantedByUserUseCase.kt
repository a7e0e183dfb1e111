/*
 * Returns the guest consents the user has not granted, followed by every consent from the second
 * repository. Five lists are read in one zip, so nothing emits until all of them succeed, and any
 * failure fails the result. The guest lists first get the grant state of the fan consent with the
 * same id. They are then filtered, and the broadcaster list is appended after them unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp

import app.consent.ConsentRepository
import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import io.reactivex.Single
import javax.inject.Inject

class GetUserConsentsNotGrantedByUserUseCase @Inject constructor(
    private val dspConsentsRepository: ConsentRepository,
    private val fantasyConsentsRepository: FantasyConsentRepository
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

    fun execute() : Single<List<UserConsent>> =
        Single.zip(
            this.getGlobalConsents(), this.getFantasyAppConsents(), this.getFantasyBroadcasterConsents(),
            this.getAlreadyShownToUserGlobalConsents(), this.getAlreadyShownToUserFantasyAppConsents()
        )
        { globalConsentList: List<UserConsent>,
         fantasyAppConsentList: List<UserConsent>,
         fantasyBroadcasterList: List<UserConsent>,
         alreadyShownGlobalList: List<UserConsent>,
         alreadyShownFantasyList: List<UserConsent> ->

            val allConsentList = globalConsentList + fantasyAppConsentList
            val allUserConsentList = alreadyShownGlobalList + alreadyShownFantasyList

            val mapUserConsentById = allUserConsentList.associateBy { it.id }
            val allUserConsentNotGranted = mutableListOf<UserConsent>()
            // This is the same merge as in the already-shown use case: the last fan record for an
            // id wins, and an id with no fan record gives false.
            for (consent in allConsentList) {
                val userConsent = mapUserConsentById[consent.id]
                consent.changeStatus(userConsent?.isGranted ?: false)
            }

            // The filter has to run after the loop, because it reads isGranted only after
            // changeStatus has been applied to every consent.
            allConsentList.filter { !it.isGranted }
                .run(allUserConsentNotGranted::addAll)

            // Broadcaster consents skip both the status merge and the filter, so they are returned
            // whether granted or not, after the guest ones.
            allUserConsentNotGranted.addAll(fantasyBroadcasterList)

            allUserConsentNotGranted.toList()
        }
}
