/*
 * Builds FantasticEventViewModel from the injected use case for ViewModelProvider.
 */
package fantastic.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase
import javax.inject.Inject

class FantasticEventViewModelFactory @Inject constructor(
    private val getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and returns this type for any request through an unchecked cast.
        return FantasticEventViewModel(getEventMatchDefinitionUseCase) as T
    }
}
