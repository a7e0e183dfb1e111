/*
 * Creates RestorePasswordViewModel with the injected recovery-email use case; modelClass is
 * ignored, so it should only be asked for that class.
 */
package app.password.recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.SendPasswordRecoveryEmailUseCase
import javax.inject.Inject

class RestorePasswordViewModelFactory @Inject constructor(private val sendPasswordRecoveryEmailUseCase: SendPasswordRecoveryEmailUseCase) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RestorePasswordViewModel(sendPasswordRecoveryEmailUseCase) as T
    }
}
