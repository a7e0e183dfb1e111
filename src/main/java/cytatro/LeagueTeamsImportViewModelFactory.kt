/*
 * Builds the team-import view model with the injected use case; create ignores modelClass, so the
 * unchecked cast holds only when that view model is requested.
 */
package cytatro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase
import javax.inject.Inject

class LeagueTeamsImportViewModelFactory @Inject constructor(
    private val jalvoLiaTeamsUseCase: JalvoLiaTeamsUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeagueTeamsImportViewModel(jalvoLiaTeamsUseCase) as T
    }
}
