/*
 * Supplies ViewModelProvider with an AddManagerViewModel built from the injected use case.
 */
package app.addmanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import javax.inject.Inject

class AddManagerViewModelFactory @Inject constructor(
    private val useCase: JalvoLiaManagersUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: whatever class is requested, the result is a new
        // AddManagerViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        return AddManagerViewModel(useCase) as T
    }
}
