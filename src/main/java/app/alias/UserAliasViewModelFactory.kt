/*
 * Supplies ViewModelProvider with alias view models that share one injected use case.
 */
package app.alias

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase
import javax.inject.Inject

class UserAliasViewModelFactory @Inject constructor(
    private val updateUserAliasUseCase: UpdateUserAliasUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns UserAliasViewModel, so asking for any other class
     * fails only where the unchecked cast is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return UserAliasViewModel(updateUserAliasUseCase) as T
    }
}
