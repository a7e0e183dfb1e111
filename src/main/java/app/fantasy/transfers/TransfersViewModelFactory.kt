/*
 * Returns a new TransfersViewModel whatever class is asked for, since modelClass is ignored.
 * Callers should request only TransfersViewModel.
 */
package app.fantasy.transfers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class TransfersViewModelFactory @Inject constructor() : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransfersViewModel() as T
    }
}
