package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy

import com.zenvivex.laligafantasy.business.model.entities.FantasyConsent
import io.reactivex.Single
import javax.inject.Inject
import ml.FantasyConsentsRepository

/**
 * Passes the repository's consent list through unchanged; repository errors reach the subscriber
 * as they are.
 */
class GetBroadcasterFantasyConsentsUseCase @Inject constructor(
        private val fantasyConsentsRepository: FantasyConsentsRepository
){

    fun execute(): Single<List<FantasyConsent>> =
            fantasyConsentsRepository.getFantasyConsents()
}
