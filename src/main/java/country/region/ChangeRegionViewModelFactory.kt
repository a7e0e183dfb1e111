/*
 * Lets ViewModelProvider build a ChangeRegionViewModel with its injected use case; create ignores
 * modelClass and always returns that type.
 */
package country.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryAndRegionUseCase
import javax.inject.Inject

class ChangeRegionViewModelFactory @Inject constructor(
    private val updateUserCountryAndRegionUseCase: UpdateUserCountryAndRegionUseCase
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeRegionViewModel(updateUserCountryAndRegionUseCase) as T
    }
}
