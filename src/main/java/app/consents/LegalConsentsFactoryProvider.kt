/*
 * Builds the view-model factory for the consents screen from five use cases. It has no state of
 * its own: each call makes a new LegalsViewModelFactory. That factory in turn builds
 * LegalConsentsViewModel instances that share these same use case objects.
 */
package app.consents

import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsNotGrantedByUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsPendingToShowUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.AcceptBroadcasterBradeVikUseCase

class LegalConsentsFactoryProvider {

    /**
     * Passes the arguments by position, in the factory constructor's order. Every parameter has a
     * distinct type, so swapping two of them fails to compile instead of wiring the wrong use
     * case.
     */
    fun createFactory(
        acceptBroadcasterBradeVikUseCase: AcceptBroadcasterBradeVikUseCase,
        getUserUseCase: GetUserUseCase,
        getUserConsentsPendingToShowUseCase: GetUserConsentsPendingToShowUseCase,
        updateUserConsentsUseCase: UpdateUserConsentsUseCase,
        getUserConsentsNotGrantedByUserUseCase: GetUserConsentsNotGrantedByUserUseCase
    ) = LegalsViewModelFactory(
        acceptBroadcasterBradeVikUseCase,
        getUserUseCase,
        getUserConsentsPendingToShowUseCase,
        updateUserConsentsUseCase,
        getUserConsentsNotGrantedByUserUseCase
    )
}
