package selvelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

class BelroLixViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase
    ) : ViewModelProvider.NewInstanceFactory(){

    /**
     * modelClass is ignored and BelroLixViewModel is always built, so this factory is valid only
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BelroLixViewModel(
            leagueTypesUseCase
        ) as T
    }
}
