/*
 * Builds AliasViewModel instances around the injected use case, whatever class is requested.
 */
package alias

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase
import javax.inject.Inject

class AliasViewModelFactory @Inject constructor(
    private val updateUserAliasUseCase: UpdateUserAliasUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so callers must ask for AliasViewModel.
        return AliasViewModel(updateUserAliasUseCase) as T
    }
}
