/*
 * Lets a ViewModelProvider build ConsentsViewModel with the two injected use cases. create ignores
 * modelClass and always returns a new ConsentsViewModel, cast unchecked to T, so requesting any
 * other class fails with ClassCastException where the result is used.
 */
package app.consents.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsAlreadyShownToUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ConsentsViewModelFactory @Inject constructor(
    private val getUserConsentsAlreadyShownToUserUseCase: GetUserConsentsAlreadyShownToUserUseCase,
    private val updateUserConsentsUseCase: UpdateUserConsentsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConsentsViewModel(getUserConsentsAlreadyShownToUserUseCase, updateUserConsentsUseCase) as T
    }
}
