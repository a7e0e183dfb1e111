/*
 * Creates RankingViewModel for a ViewModelProvider and hands it the six use cases that were
 * injected once into this factory. create ignores modelClass and always builds a RankingViewModel,
 * so this factory should only be asked for that class. The provider keeps the created instance for
 * each owner, so create runs only when no instance exists yet.
 */
package app.fantasy.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasyStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import javax.inject.Inject

class RankingViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val fantasyStandingsUseCase: GetFantasyStandingsUseCase,
    private val fantasticStandingsUseCase: GetFantasticStandingsUseCase,
    private val availableWeeksUseCase: GetAvailableWeeksForRankingUseCase,
    private val appConfigUseCase: IsAppConfigEnabledUseCase,
    private val fantasticSponsorsUseCase: GetFantasticSponsorsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast cannot be checked because T is erased at runtime. If modelClass names another
     * class, the ClassCastException shows up where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RankingViewModel(
            leagueTypesUseCase,
            fantasyStandingsUseCase,
            fantasticStandingsUseCase,
            availableWeeksUseCase,
            appConfigUseCase,
            fantasticSponsorsUseCase
        ) as T
}
