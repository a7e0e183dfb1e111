/*
 * Returns the app and broadcaster consents that the user has not accepted, after first running the
 * cache-invalidation use case. It reads the user to get the user's dspUserId. It then fetches
 * contents and statuses from both sources in parallel on the io scheduler and concatenates each
 * pair. Finally it drops every content whose id has a checked status.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.entities.EvtaZa
import fl.k_2
import ho.f0_2
import il.c_2
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class GetFreshNotAcceptedAppAndBroadcasterDspConsentsUseCase @Inject constructor(
    private val userRepository: f0_2,
    private val dspConsentsContentsAppRepository: k_2,
    private val dspConsentsContentsBroadcasterRepository: gl.k_2,
    private val dspConsentsStatusesAppRepository: jl.k_2,
    private val dspConsentsStatusesBroadcasterRepository: kl.k_2,
    private val dspConsentsStatusesRepository: c_2,
    private val invalidateAppAndBroadcasterDspConsentsCachesUseCase: InvalidateAppAndBroadcasterDspConsentsCachesUseCase
) {

    fun execute(): Single<List<EvtaZa>> {
        // The user is read only after invalidation succeeds. An error from invalidation, the user
        // read or any repository ends the Single without emitting a list.
        return invalidateAppAndBroadcasterDspConsentsCachesUseCase.execute().flatMap {
            userRepository.y().flatMap { user ->
                getNotAcceptedConsentsContents(user.dspUserId)
            }.flatMap { dspConsents ->
                Single.just(dspConsents)
            }
        }
    }


    private fun getNotAcceptedConsentsContents(dspUserId: String): Single<List<EvtaZa>> {
        // zip waits for both the merged contents and the merged statuses, and fails if either one
        // fails.
        return Single.zip(
            getConsentsContents(),
            getConsentsStatuses(dspUserId),
            { consentsContents: List<EvtaZa>, consentsStatuses: List<EvtaZa> ->
                getNotAcceptedConsentsContentsMerge(consentsContents, consentsStatuses)
            })
    }

    // Keeps only the contents whose id has no checked status
    private fun getNotAcceptedConsentsContentsMerge(consentsContents: List<EvtaZa>, consentsStatuses: List<EvtaZa>): List<EvtaZa> {
        // Only checked statuses count as acceptances. For example, statuses [a checked, b
        // unchecked, a unchecked] give the accepted ids [a, a], and contents [a, b, c] keep [b,
        // c]. One checked status removes an id even if another status for that id is unchecked,
        // and empty statuses keep all contents.
        val acceptedConsents: List<EvtaZa> = consentsStatuses.filter {
            it.isChecked
        }
        val acceptedConsentsIds = acceptedConsents.map { it.id }
        // filter returns the emitted content objects themselves, and their isChecked is left as
        // the contents repositories set it. Each content costs a linear scan of the accepted ids.
        return consentsContents.filter {
            !(acceptedConsentsIds.contains(it.id))
        }
    }

    /**
     * Both content reads run on the io scheduler, and app contents come first in the merged list.
     */
    private fun getConsentsContents(): Single<List<EvtaZa>> {
        return Single.zip(
            dspConsentsContentsAppRepository.j().subscribeOn(Schedulers.io()),
            dspConsentsContentsBroadcasterRepository.j().subscribeOn(Schedulers.io()),
            { appConsentsContents: List<EvtaZa>, broadcasterConsentsContents: List<EvtaZa> ->
                mergeConsentsContents(appConsentsContents, broadcasterConsentsContents)
            })
    }

    /**
     * Statuses from both sources are read for the same dspUserId, each on the io scheduler.
     */
    private fun getConsentsStatuses(dspUserId: String): Single<List<EvtaZa>> {
        return Single.zip(
            dspConsentsStatusesAppRepository.j(dspUserId).subscribeOn(Schedulers.io()),
            dspConsentsStatusesBroadcasterRepository.j(dspUserId).subscribeOn(Schedulers.io()),
            { appConsentsStatuses: List<EvtaZa>, broadcasterConsentsStatuses: List<EvtaZa> ->
                mergeConsentsStatuses(appConsentsStatuses, broadcasterConsentsStatuses)
            })
    }


    private fun mergeConsentsContents(appConsentsContents: List<EvtaZa>, broadcasterConsentsContents: List<EvtaZa>): List<EvtaZa> {
        // Duplicate ids from the two sources are kept, and each duplicate is filtered the same
        // way.
        return appConsentsContents + broadcasterConsentsContents
    }

    private fun mergeConsentsStatuses(appConsentsStatuses: List<EvtaZa>, broadcasterConsentsStatuses: List<EvtaZa>): List<EvtaZa> {
        // Because the statuses are pooled, an acceptance recorded by either source hides the
        // content from both sources.
        return appConsentsStatuses + broadcasterConsentsStatuses
    }

}
