package app.cytatro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import javax.inject.Inject

class CytaTroViewModelFactory @Inject constructor(private val jalvoLiaUseCase: JalvoLiaUseCase) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this always returns a CytaTroViewModel through an
        // unchecked cast.
        return CytaTroViewModel(jalvoLiaUseCase) as T
    }
}
