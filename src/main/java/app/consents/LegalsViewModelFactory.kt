/*
 * Creates LegalConsentsViewModel for ViewModelProvider from five use cases. The use cases are
 * injected into the factory's constructor and handed unchanged to each view model it creates.
 */
package app.consents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsNotGrantedByUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsPendingToShowUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.AcceptBroadcasterBradeVikUseCase
import javax.inject.Inject

class LegalsViewModelFactory @Inject constructor(
    private val acceptBroadcasterBradeVikUseCase: AcceptBroadcasterBradeVikUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserConsentsPendingToShowUseCase: GetUserConsentsPendingToShowUseCase,
    private val updateUserConsentsUseCase: UpdateUserConsentsUseCase,
    private val getUserConsentsNotGrantedByUserUseCase: GetUserConsentsNotGrantedByUserUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a new LegalConsentsViewModel. The unchecked cast to T
     * only holds when LegalConsentsViewModel is the class requested. ViewModelProvider calls this
     * only when its store has no instance for the key, so repeated lookups in one owner reuse the
     * first view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LegalConsentsViewModel(
            acceptBroadcasterBradeVikUseCase,
            getUserUseCase,
            getUserConsentsPendingToShowUseCase,
            updateUserConsentsUseCase,
            getUserConsentsNotGrantedByUserUseCase
        ) as T
    }
}
