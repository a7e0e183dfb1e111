/*
 * Records acceptance of a legal document by first fetching the server's time and then calling
 * acceptBradeVik with it, so the stored timestamp comes from the server rather than the device.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import app.valnovel.BradeVikRepository
import com.zenvivex.laligafantasy.business.model.entities.ServerTime
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import servertime.ServerTimeRepository
import javax.inject.Inject

class AcceptBroadcasterBradeVikUseCase @Inject constructor(
    private val serverTimeRepository: ServerTimeRepository,
    private val bradeVikBroadcasterRepository: BradeVikRepository
) {
    fun execute(minorVersion: Int, majorVersion: Int): Single<OperationState> {
        return serverTimeRepository.getServerTime()
            .flatMap { serverTime: ServerTime ->
                bradeVikBroadcasterRepository.run {
                    // Versions are passed major first: execute(2, 5) sends major 5 and minor 2.
                    // The document type is always "PrivacyPolicy", and a null dateTime throws
                    // inside flatMap, which fails the Single.
                    acceptBradeVik(
                        majorVersion,
                        minorVersion,
                        "PrivacyPolicy",
                        serverTime.dateTime!!
                    )
                }
            }
    }
}
