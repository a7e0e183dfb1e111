/*
 * Reports whether any DSP guest consent has not yet been shown to the user. execute zips the guest
 * consents from getAllGuestConsents and getGuestConsents, which form the full set, with the fan
 * consents from getAllFanConsents and getFanConsents, which form the shown set.
 * areThereAnyConsentsToShow then compares the two sets by id only.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp

import app.consent.ConsentRepository
import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import io.reactivex.Single
import javax.inject.Inject

class AreThereAnyUserConsentsPendingToShowUseCase @Inject constructor(
  private val dspConsentsRepository: ConsentRepository,
  private val fantasyConsentsRepository: FantasyConsentRepository
) {

  private fun areThereAnyConsentsToShow(
    globalConsents: List<UserConsent>,
    fantasyAppConsents: List<UserConsent>,
    alreadyShownToUserGlobalConsents : List<UserConsent>,
    alreadyShownToUserFantasyAppConsents : List<UserConsent>
  ): Boolean {
    val allConsents = listOf(
      globalConsents.map { it.id },
      fantasyAppConsents.map { it.id }
    ).flatten()

    // Global and app lists are merged on each side, so a consent counts as shown whichever shown
    // list holds its id.
    val alreadyShownConsents = listOf(
      alreadyShownToUserGlobalConsents.map { it.id },
      alreadyShownToUserFantasyAppConsents.map { it.id }

    ).flatten()


    // For example, ids [1, 2, 3] against shown [1, 3] give true because 2 is missing; an empty
    // full set gives false.
    return allConsents.any { !alreadyShownConsents.contains(it) }
  }


  private fun getAlreadyShownToUserFantasyAppConsents(): Single<out List<UserConsent>> {
    return dspConsentsRepository.getFanConsents()
  }

  private fun getAlreadyShownToUserGlobalConsents(): Single<out List<UserConsent>> {
    return dspConsentsRepository.getAllFanConsents()
  }
  /**
   * Fantasy app consents from the DSP
   */
  private fun getFantasyAppConsents(): Single<out List<UserConsent>> {
    return dspConsentsRepository.getGuestConsents()

  }

  private fun getFantasyBroadcasterConsents() : Single<out List<UserConsent>>{
    return fantasyConsentsRepository.getAllConsents()
  }
  /**
   * Global consents from the DSP
   */
  private fun getGlobalConsents(): Single<out List<UserConsent>> {
    return dspConsentsRepository.getAllGuestConsents()
  }

  fun execute(): Single<Boolean> {
    // Argument order decides which list lands in which parameter; swapping a pending source with a
    // shown source would invert the comparison.
    return Single.zip(
      getGlobalConsents(),
      getFantasyAppConsents(),
      getAlreadyShownToUserGlobalConsents(),
      getAlreadyShownToUserFantasyAppConsents()
    ) { globalConsents, fantasyAppConsents, alreadyShownToUserGlobalConsents, alreadyShownToUserFantasyAppConsents ->
      areThereAnyConsentsToShow(
        globalConsents,
        fantasyAppConsents,
        alreadyShownToUserGlobalConsents,
        alreadyShownToUserFantasyAppConsents)
    }
  }


}
