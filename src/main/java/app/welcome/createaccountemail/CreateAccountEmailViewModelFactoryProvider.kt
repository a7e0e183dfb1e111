/*
 * Builds a LineupLoginViewModelFactory, the factory type the sign-up fragment uses to create its
 * view model, from the registration, email login and app usage consent use cases.
 */
package app.welcome.createaccountemail

import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.RegisterUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetFantasyBroadcasterAppUsageConsent

class CreateAccountEmailViewModelFactoryProvider {
    /**
     * Passes the arguments to the factory constructor in the same order.
     */
    fun createViewModelFactory(
        registerUserUseCase: RegisterUserUseCase,
        emailLoginUseCase: EmailLoginUseCase,
        getFantasyBroadcasterAppUsageConsent: GetFantasyBroadcasterAppUsageConsent
    ) = LineupLoginViewModelFactory(registerUserUseCase, emailLoginUseCase, getFantasyBroadcasterAppUsageConsent)
}
