package vellanix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.VellaNixUseCase
import javax.inject.Inject

class VellaNixViewModelFactory @Inject constructor(
        private val vellaNixUseCase: VellaNixUseCase
): ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds VellaNixViewModel, so it is only valid for that
     * class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VellaNixViewModel(vellaNixUseCase) as T
    }
}
