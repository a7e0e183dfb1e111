package app.raldaro.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetImportedManagersUseCase
import javax.inject.Inject

class RaldaRoViewModelFactory @Inject constructor(private val useCase: GetImportedManagersUseCase) :
        ViewModelProvider.NewInstanceFactory() {
    /**
     * Unchecked cast: the result is always RaldaRoViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RaldaRoViewModel(useCase) as T
}
