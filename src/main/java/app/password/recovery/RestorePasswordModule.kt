/*
 * Supplies a RestorePasswordViewModelFactory built from the given recovery-email use case.
 */
package app.password.recovery

import com.zenvivex.laligafantasy.business.use_cases.SendPasswordRecoveryEmailUseCase

class RestorePasswordModule {
    fun provideViewModelFactory(sendPasswordRecoveryEmailUseCase: SendPasswordRecoveryEmailUseCase) = RestorePasswordViewModelFactory(sendPasswordRecoveryEmailUseCase)
}
