/*
 * Builds the full list of consents the user can be asked for: global guest consents first, then
 * app guest consents. Each one is stamped with the grant state of the fan consent that has the
 * same id. All four repository lists are fetched in one zip, so the result emits only after all
 * four succeed, and it fails if any one of them fails.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp

import app.consent.ConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import io.reactivex.Single
import javax.inject.Inject

class GetUserConsentsAlreadyShownToUserUseCase @Inject constructor(
    private val dspConsentsRepository: ConsentRepository
) {

    private fun getAlreadyShownToUserFantasyAppConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getFanConsents()

    private fun getAlreadyShownToUserGlobalConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getAllFanConsents()

    private fun getFantasyAppConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getGuestConsents()

    private fun getGlobalConsents() : Single<out List<UserConsent>> =
        dspConsentsRepository.getAllGuestConsents()

    fun execute() : Single<List<UserConsent>> {
        return Single.zip(
            this.getGlobalConsents(),
            this.getFantasyAppConsents(),
            this.getAlreadyShownToUserGlobalConsents(),
            this.getAlreadyShownToUserFantasyAppConsents()
        )
        { globalConsentList: List<UserConsent>,
          fantasyAppConsentList: List<UserConsent>,
          alreadyShownGlobalList: List<UserConsent>,
          alreadyShownFantasyList: List<UserConsent> ->

            val allConsentList = globalConsentList + fantasyAppConsentList
            val allUserConsentList = alreadyShownGlobalList + alreadyShownFantasyList
            // associateBy keeps the last entry for each id, so an id found in both fan lists takes
            // the value from the app fan list.
            val mapUserConsentById = allUserConsentList.associateBy { it.id }
            for (consent in allConsentList) {
                val userConsent = mapUserConsentById[consent.id]
                // An id with no fan record is passed false, so a consent the user has no record
                // for comes back as not granted.
                consent.changeStatus(userConsent?.isGranted ?: false)
            }
            allConsentList
        }
    }

}
