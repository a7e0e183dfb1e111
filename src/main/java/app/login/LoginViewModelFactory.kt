/*
 * Creates a LoginViewModel with the injected email login use case for any requested class, casting
 * it unchecked to that type.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase
import javax.inject.Inject

class LoginViewModelFactory @Inject constructor(private val loginUseCase: EmailLoginUseCase) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginViewModel(loginUseCase) as T
}
