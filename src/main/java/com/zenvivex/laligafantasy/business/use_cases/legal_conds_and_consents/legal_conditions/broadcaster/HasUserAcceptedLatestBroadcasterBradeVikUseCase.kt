/*
 * Reduces the repository's acceptance response to one flag taken from its isLatestVersion, so
 * callers learn only whether the latest version is the accepted one.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import app.valnovel.BradeVikRepository
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import io.reactivex.Single
import javax.inject.Inject

class HasUserAcceptedLatestBroadcasterBradeVikUseCase @Inject constructor(
    private val bradeVikBroadcasterRepository: BradeVikRepository
) {
    fun execute(): Single<Boolean> {
        // Errors from fetchAcceptance skip the map and reach callers as a failed Single.
        return bradeVikBroadcasterRepository.fetchAcceptance()
            .map(BroadcasterOrSponsorPelmeTecAcceptanceResponse::isLatestVersion)
    }
}
