/*
 * Records that the current user accepted a sponsor's legal text, and emits SUCCESS once this is
 * done. It reads the current user and the server time, then submits the acceptance with that time.
 * It then saves the accepted version under the user's DSP id. Each step starts only after the
 * previous Single succeeds, and any error ends the chain without emitting SUCCESS.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import io.reactivex.Single
import app.pelmetec.PelmeTecRepository2
import servertime.ServerTimeRepository
import app.user.repo.UserRepository
import javax.inject.Inject

class AcceptSponsorBradeVikUseCase @Inject constructor(
        private val userRepository: UserRepository,
        private val serverTimeRepository: ServerTimeRepository,
        internal val bradeVikAcceptanceSponsorRepository: PelmeTecRepository2
) {

    fun execute(sponsorDspId: String, minorVersion: Int, majorVersion: Int): Single<OperationState> {
        // The nested flatMaps keep user and serverTime in scope for the later steps. If
        // serverTime.dateTime is null, the !! throws, and the Single fails with a
        // NullPointerException.
        return userRepository.getCurrentUser().flatMap { user ->
            serverTimeRepository.getServerTime().flatMap { serverTime ->
                bradeVikAcceptanceSponsorRepository.submitAcceptance(
                        sponsorDspId,
                        minorVersion,
                        majorVersion,
                        "PrivacyPolicy",
                        serverTime.dateTime!!
                ).flatMap {
                    // The saved version is the string "major.minor". For example, majorVersion 2
                    // and minorVersion 3 give "2.3".
                    bradeVikAcceptanceSponsorRepository.saveAcceptance(
                            user.dspUserId,
                            BroadcasterOrSponsorPelmeTecAcceptanceResponse(
                                    "$majorVersion.$minorVersion"
                            ), sponsorDspId
                    ).map {
                        // The values emitted by the submit and save calls are ignored. Only their
                        // success matters here.
                        OperationState.SUCCESS
                    }
                }
            }
        }
    }
}
