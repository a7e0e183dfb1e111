/*
 * Creates LeagueCodeViewModel with the injected LeagueTypesUseCase for ViewModelProvider;
 * modelClass is ignored, so the unchecked cast holds only when LeagueCodeViewModel is requested.
 */
package app.cylerix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

class LeagueCodeViewModelFactory @Inject constructor(
        private val leagueTypesUseCase: LeagueTypesUseCase) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeagueCodeViewModel(leagueTypesUseCase) as T
    }
}
