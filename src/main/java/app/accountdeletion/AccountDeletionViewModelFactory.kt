/*
 * Supplies AccountDeletionViewModel instances to ViewModelProvider, each built with the injected
 * DeleteUserUseCase.
 */
package app.accountdeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.DeleteUserUseCase
import javax.inject.Inject

class AccountDeletionViewModelFactory @Inject constructor(
    private val deleteUserUseCase: DeleteUserUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass and always returns a new AccountDeletionViewModel, cast to T
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountDeletionViewModel(deleteUserUseCase) as T
    }
}
