package valnovel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase
import javax.inject.Inject

class BradeVikViewModelFactory @Inject constructor(
    private val useCase: GetBroadcasterLatestBradeVikUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds BradeVikViewModel whatever modelClass is, so the unchecked cast holds
     * only for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BradeVikViewModel(useCase) as T

}
