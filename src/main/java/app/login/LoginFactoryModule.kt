/*
 * Builds the login view-model factory from a supplied email login use case.
 */
package app.login

import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase

class LoginFactoryModule {
    fun provideLoginViewModelFactory(emailLoginUseCase: EmailLoginUseCase) =
        LoginViewModelFactory(emailLoginUseCase)
}
