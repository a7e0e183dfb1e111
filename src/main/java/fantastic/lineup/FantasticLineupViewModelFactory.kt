/*
 * Builds FantasticLineupViewModel instances for ViewModelProvider from the five use cases injected
 * into this factory, passing them to the view model's constructor in the same order they are
 * declared here.
 */
package fantastic.lineup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase

import javax.inject.Inject

class FantasticLineupViewModelFactory @Inject constructor(
    private val leagueDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val currentWeekUseCase: GetCurrentWeekUseCase,
    private val currentLeagueUseCase: GetCurrentLeagueUseCase,
    private val sellPlayerUseCase: SellFantasticPlayerUseCase,
    private val lineupDataUseCase: GetMyFantasticLineupDataUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The modelClass argument is not inspected, so every call returns a new
     * FantasticLineupViewModel and the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FantasticLineupViewModel(
            leagueDefinitionsUseCase,
            currentWeekUseCase,
            currentLeagueUseCase,
            sellPlayerUseCase,
            lineupDataUseCase
        ) as T
    }
}
