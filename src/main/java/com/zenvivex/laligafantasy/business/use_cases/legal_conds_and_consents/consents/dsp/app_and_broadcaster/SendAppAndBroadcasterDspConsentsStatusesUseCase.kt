/*
 * Posts a list of EvtaZa consent statuses, then stores them split by audience through the app and
 * broadcaster statuses repositories, with execute as the only public method. postConsents calls
 * b() on the shared statuses repository, then runs the app and broadcaster saves in parallel. Each
 * save fetches the user via y() and keeps only the consents whose id appears in that audience's
 * contents from j(). If either save fails, the combined cache-invalidation use case runs in its
 * place.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.entities.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import fl.DspConsentsContentsAppRepository
import gl.DspConsentsContentsBroadcasterRepository
import app.user.repo.UserRepository
import il.DspConsentsStatusesRepository
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jl.DspConsentsStatusesAppRepository
import kl.DspConsentsStatusesBroadcasterRepository
import io.reactivex.schedulers.Schedulers

class SendAppAndBroadcasterDspConsentsStatusesUseCase @Inject constructor(
    private val dspConsentsStatusesRepository: DspConsentsStatusesRepository,
    private val userRepository: UserRepository,
    private val dspConsentsContentsAppRepository: DspConsentsContentsAppRepository,
    private val dspConsentsContentsBroadcasterRepository: DspConsentsContentsBroadcasterRepository,
    private val dspConsentsStatusesAppRepository: DspConsentsStatusesAppRepository,
    private val dspConsentsStatusesBroadcasterRepository: DspConsentsStatusesBroadcasterRepository,
    private val invalidateAppAndBroadcasterDspConsentsCachesUseCase: InvalidateAppAndBroadcasterDspConsentsCachesUseCase
) {
    private fun postConsents(dspConsents: List<EvtaZa>): Single<OperationState> {
        return when {
            // An empty list short-circuits to SUCCESS with no repository call; otherwise the value
            // from b() is ignored, and only its success lets the cache saves start.
            dspConsents.isNotEmpty() -> this.dspConsentsStatusesRepository.b(dspConsents)
                .flatMap {
                    Single.zip(
                        this.saveAppConsentsStatusesInCache(dspConsents)
                            .subscribeOn(Schedulers.io()),
                        this.saveBroadcasterConsentsStatusesInCache(dspConsents)
                            .subscribeOn(Schedulers.io())
                    ) { _, _ ->
                        OperationState.SUCCESS
                    }.onErrorResumeNext {
                        // This fallback wraps only the zip, so an error from b() still fails the
                        // Single, while a failed save makes the result whatever invalidation
                        // emits, SUCCESS or its error.
                        invalidateAppAndBroadcasterDspConsentsCachesUseCase.execute()
                    }
                }

            else -> Single.just(OperationState.SUCCESS)
        }
    }

    private fun saveAppConsentsStatusesInCache(allPostedConsents: List<EvtaZa>): Single<OperationState> {
        // y() is called once per save, so one post fetches the user twice; user.dspUserId is the
        // key passed to t().
        return userRepository.y().flatMap { user ->
            dspConsentsContentsAppRepository.j()
                .flatMap { dspConsentsContentsApp ->
                    val consentsStatuses = allPostedConsents.filter {
                        // Example: posted ids [a, b, c] with app contents [a, c] stores [a, c]
                        // here; if no id matches, t() is still called with an empty list.
                        dspConsentsContentsApp.any { dspConsentsContent -> dspConsentsContent.id == it.id }
                    }
                    dspConsentsStatusesAppRepository.t(
                        user.dspUserId,
                        consentsStatuses
                    )
                }

        }
    }

    private fun saveBroadcasterConsentsStatusesInCache(allPostedConsents: List<EvtaZa>): Single<OperationState> =
        userRepository.y().flatMap { user ->
            dspConsentsContentsBroadcasterRepository.j()
                .flatMap { dspConsentsContentsApp ->
                    val consentsStatuses = allPostedConsents.filter {
                        // Same id match against the broadcaster contents: with contents [b], the
                        // list above stores [b]; an id present in both contents lists is stored by
                        // both saves.
                        dspConsentsContentsApp.any { dspConsentsContent -> dspConsentsContent.id == it.id }
                    }
                    dspConsentsStatusesBroadcasterRepository.t(
                        user.dspUserId,
                        consentsStatuses
                    )
                }

        }


    private fun updateDspUserNoSendInfoData(
        dspConsents: List<EvtaZa>,
        user: User
    ) =
        user.userDsp?.let { userDsp ->
            userDsp.noSendInfoData = dspConsents
                .firstOrNull { it.id == "-1" }
                ?.isChecked
                .let { !(it ?: true) }
            userRepository.c0(userDsp)
                .flatMap { userRepository.K() }
                .delay(3, TimeUnit.SECONDS, false)
        }

    /**
     * delay with delayError false holds back only success, by three seconds, so an error from any
     * step reaches the subscriber at once; an empty list still waits the full delay.
     */
    fun execute(dspConsents: List<EvtaZa>): Single<OperationState> =
        filterNoSendInfoDataConsentIfProceed(dspConsents)
            .flatMap {
                postConsents(it)
            }
            .flatMap {
                updateDspUserNoSendInfoDataIfProceed(dspConsents)
            }
            .delay(3, TimeUnit.SECONDS, false)

    private fun filterNoSendInfoDataConsentIfProceed(dspConsents: List<EvtaZa>): Single<List<EvtaZa>> {
        return Single.just(dspConsents)
    }

    private fun updateDspUserNoSendInfoDataIfProceed(dspConsents: List<EvtaZa>): Single<OperationState> {
        return Single.just(OperationState.SUCCESS)
    }

}
