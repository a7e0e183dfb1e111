package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.entities.EvtaZa
import fl.k_2
import ho.f0_2
import il.c_2
import io.reactivex.u_2
import javax.inject.Inject
import lr.a_2

class GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase @Inject constructor(
    private val userRepository: f0_2,
    private val dspConsentsContentsAppRepository: k_2,
    private val dspConsentsContentsBroadcasterRepository: gl.k_2,
    private val dspConsentsStatusesAppRepository: jl.k_2,
    private val dspConsentsStatusesBroadcasterRepository: kl.k_2,
    private val dspConsentsStatusesRepository: c_2,
    private val invalidateAppAndBroadcasterDspConsentsCachesUseCase: InvalidateAppAndBroadcasterDspConsentsCachesUseCase
) {

    fun execute(): u_2<List<EvtaZa>> {
        // Everything after this runs inside the invalidation callback, so the user and consent
        // reads are issued only after invalidateAppAndBroadcasterDspConsentsCachesUseCase emits.
        return invalidateAppAndBroadcasterDspConsentsCachesUseCase.execute().u {
            userRepository.y().u { user ->
                getCombinedConsentsContentsAndStatuses(dspUserId = user.dspUserId).u { dspConsents ->
                    u_2.x(dspConsents)
                }
            }
        }
    }

    /**
     * The result keeps the order and length of the contents list; statuses only set isChecked.
     */
    private fun getCombinedConsentsContentsAndStatuses(dspUserId: String): u_2<List<EvtaZa>> {
        return u_2.Q(
            getConsentsContents(),
            getConsentsStatuses(dspUserId),
            { consentsContents: List<EvtaZa>, consentsStatuses: List<EvtaZa> ->
                combineConsentsWithStatuses(consentsContents, consentsStatuses)
            })
    }

    private fun getConsentsContents(): u_2<List<EvtaZa>> {
        return u_2.Q(
            dspConsentsContentsAppRepository.j().G(a_2.b()),
            dspConsentsContentsBroadcasterRepository.j().G(a_2.b()),
            { appConsentsContents: List<EvtaZa>, broadcasterConsentsContents: List<EvtaZa> ->
                mergeConsentsContents(appConsentsContents, broadcasterConsentsContents)
            })
    }

    private fun getConsentsStatuses(dspUserId: String): u_2<List<EvtaZa>> {
        return u_2.Q(
            dspConsentsStatusesAppRepository.j(dspUserId).G(a_2.b()),
            dspConsentsStatusesBroadcasterRepository.j(dspUserId).G(a_2.b()),
            { appConsentsStatuses: List<EvtaZa>, broadcasterConsentsStatuses: List<EvtaZa> ->
                mergeConsentsStatuses(appConsentsStatuses, broadcasterConsentsStatuses)
            })
    }

    // Copies each content and marks it checked when a checked status with the same id exists
    private fun combineConsentsWithStatuses(consentsContents: List<EvtaZa>, consentsStatuses: List<EvtaZa>): List<EvtaZa> {
        val consents = ArrayList<EvtaZa>(consentsContents.size)
        consentsContents.forEach {
            consents.add(it.copy)
        }
        consents.forEach {
            // Statuses are scanned once per content, so cost grows with contents times statuses.
            val isChecked = consentsStatuses.any { consentStatus ->
                (consentStatus.id == it.id) && consentStatus.isChecked
            }
            // No matching status, or only unchecked ones, gives false. If any status with that id
            // is checked, the result is true.
            it.isChecked = isChecked
        }
        return consents
    }


    private fun mergeConsentsContents(appConsentsContents: List<EvtaZa>, broadcasterConsentsContents: List<EvtaZa>): List<EvtaZa> {
        // App entries come first, then broadcaster ones; entries sharing an id are all kept.
        return appConsentsContents + broadcasterConsentsContents
    }

    private fun mergeConsentsStatuses(appConsentsStatuses: List<EvtaZa>, broadcasterConsentsStatuses: List<EvtaZa>): List<EvtaZa> {
        // Both sources are concatenated, so a consent checked in either list counts as checked.
        return appConsentsStatuses + broadcasterConsentsStatuses
    }

}
