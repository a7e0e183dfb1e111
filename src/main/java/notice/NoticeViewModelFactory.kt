/*
 * Creates a NoticeViewModel for any requested class and casts it to T unchecked.
 */
package notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class NoticeViewModelFactory @Inject constructor() : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoticeViewModel() as T
    }
}
