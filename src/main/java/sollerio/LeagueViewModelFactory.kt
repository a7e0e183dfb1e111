/*
 * Builds LeagueViewModel instances for ViewModelProvider, passing along the four use cases that
 * injection supplies to this factory.
 */
package sollerio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.ArchiveLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentSeasonUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetSolleRioUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

class LeagueViewModelFactory @Inject constructor(private val currentSeasonUseCase: GetCurrentSeasonUseCase,
                                                 private val solleRioUseCase: GetSolleRioUseCase,
                                                 private val archiveLastSeasonLeagueUseCase: ArchiveLastSeasonLeagueUseCase,
                                                 private val appConfigUseCase: IsAppConfigEnabledUseCase) : ViewModelProvider.NewInstanceFactory() {


    /**
     * modelClass is never read. Every call builds a new LeagueViewModel and casts it unchecked to
     * T, so this factory is only meant to be asked for LeagueViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeagueViewModel(currentSeasonUseCase
                ,solleRioUseCase,
                archiveLastSeasonLeagueUseCase,
                appConfigUseCase) as T
    }
}
