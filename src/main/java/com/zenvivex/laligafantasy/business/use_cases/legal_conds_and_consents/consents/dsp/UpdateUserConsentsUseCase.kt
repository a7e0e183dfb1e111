package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp

import app.consent.ConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class UpdateUserConsentsUseCase @Inject constructor(
    private val dspConsentsRepository: ConsentRepository
) {

    /**
     * Only EvtaZa instances reach the repository, and other UserConsent types are dropped. An
     * input with none still calls updateConsents with an empty list.
     */
    fun execute(consents: List<UserConsent>) : Single<OperationState> {
        return dspConsentsRepository.updateConsents(
            consents.filterIsInstance<EvtaZa>()
        )
    }

}
