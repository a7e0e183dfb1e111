/*
 * Builds a list of both app and broadcaster consents, each marked with whether the user has
 * accepted it. It first runs the cache-invalidation use case, then reads the user to get the
 * user's dspUserId. Next it fetches the consent contents and statuses of both sources in parallel.
 * The two content lists are concatenated, the two status lists are concatenated, and statuses are
 * then matched to contents by id.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.entities.EvtaZa
import fl.k_2
import ho.f0_2
import il.c_2
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class GetFreshAppAndBroadcasterDspConsentsContentsAndStatusesUseCase @Inject constructor(
    private val userRepository: f0_2,
    private val dspConsentsContentsAppRepository: k_2,
    private val dspConsentsContentsBroadcasterRepository: gl.k_2,
    private val dspConsentsStatusesAppRepository: jl.k_2,
    private val dspConsentsStatusesBroadcasterRepository: kl.k_2,
    private val dspConsentsStatusesRepository: c_2,
    private val invalidateAppAndBroadcasterDspConsentsCachesUseCase: InvalidateAppAndBroadcasterDspConsentsCachesUseCase
) {

    fun execute(): Single<List<EvtaZa>> {
        // The user is read only after invalidation succeeds. The value that invalidation emits is
        // ignored, and an invalidation error ends the whole chain.
        return invalidateAppAndBroadcasterDspConsentsCachesUseCase.execute().flatMap {
            userRepository.y().flatMap { user ->
                getCombinedConsentsContentsAndStatuses(dspUserId = user.dspUserId).flatMap { dspConsents ->
                    Single.just(dspConsents)
                }
            }
        }
    }

    private fun getCombinedConsentsContentsAndStatuses(dspUserId: String): Single<List<EvtaZa>> {
        // zip emits once both inner Singles succeed. If either one fails, the result fails and no
        // combining happens.
        return Single.zip(
            getConsentsContents(),
            getConsentsStatuses(dspUserId),
            { consentsContents: List<EvtaZa>, consentsStatuses: List<EvtaZa> ->
                combineConsentsWithStatuses(consentsContents, consentsStatuses)
            })
    }

    /**
     * Subscribing each repository call on the io scheduler lets the app and broadcaster reads run
     * at the same time. The merged list always puts app contents before broadcaster contents.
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
     * Both status sources are queried with the same dspUserId, and each runs on the io scheduler.
     */
    private fun getConsentsStatuses(dspUserId: String): Single<List<EvtaZa>> {
        return Single.zip(
            dspConsentsStatusesAppRepository.j(dspUserId).subscribeOn(Schedulers.io()),
            dspConsentsStatusesBroadcasterRepository.j(dspUserId).subscribeOn(Schedulers.io()),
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
            // A status counts only when it has the same id and is itself checked. For example,
            // contents [a, b] with statuses [a unchecked, a checked] mark a as checked, because
            // any finds the second status, and leave b unchecked because no status shares its id.
            // With empty statuses, every content ends up unchecked.
            val isChecked = consentsStatuses.any { consentStatus ->
                (consentStatus.id == it.id) && consentStatus.isChecked
            }
            it.isChecked = isChecked
        }
        return consents
    }


    private fun mergeConsentsContents(appConsentsContents: List<EvtaZa>, broadcasterConsentsContents: List<EvtaZa>): List<EvtaZa> {
        // Concatenation keeps duplicates, so an id that both sources supply appears twice.
        return appConsentsContents + broadcasterConsentsContents
    }

    private fun mergeConsentsStatuses(appConsentsStatuses: List<EvtaZa>, broadcasterConsentsStatuses: List<EvtaZa>): List<EvtaZa> {
        // Pooling the statuses means that a checked status from either source marks every content
        // with that id.
        return appConsentsStatuses + broadcasterConsentsStatuses
    }

}
