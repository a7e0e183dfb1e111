/*
 * Supplies LineupLoginViewModel instances to ViewModelProvider, built from the three injected use
 * cases.
 */
package app.welcome.createaccountemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.RegisterUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetFantasyBroadcasterAppUsageConsent
import javax.inject.Inject

class LineupLoginViewModelFactory @Inject constructor (
    private val registerUserUseCase: RegisterUserUseCase,
    private val emailLoginUseCase: EmailLoginUseCase,
    private val broadcasterConsentUseCase: GetFantasyBroadcasterAppUsageConsent
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Builds a new LineupLoginViewModel on every call without checking modelClass. The unchecked
     * cast lets that instance be returned as the requested T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LineupLoginViewModel(registerUserUseCase, emailLoginUseCase, broadcasterConsentUseCase) as T
    }
}
