/*
 * Supplies AddPlayersViewModel instances to the androidx ViewModelProvider. The injector fills the
 * constructor with seven use cases. Each create call hands those same objects, in one fixed order,
 * to a new view model. Because every argument type is distinct, a reordering is caught at compile
 * time.
 */
package app.viewmodel.addplayers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.AddPlayersViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class AddPlayersViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
    private val jalvoLiaTeamsUseCase: JalvoLiaTeamsUseCase,
    private val getAllPlayersUseCase: GetAllPlayersUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase
): ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, so every request gets an AddPlayersViewModel. The unchecked cast
     * to T does not fail here: if a different class was asked for, the ClassCastException appears
     * later, at the caller's use site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddPlayersViewModel(analyticsUseCase, userInteractionsUseCase, jalvoLiaManagersUseCase,
            jalvoLiaTeamsUseCase, getAllPlayersUseCase, getClubsUseCase, leagueTypesUseCase) as T
    }
}
