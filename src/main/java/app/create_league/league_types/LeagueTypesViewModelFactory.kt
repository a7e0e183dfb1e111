/*
 * Builds LeagueTypesViewModel for ViewModelProvider, passing on the three injected use cases.
 */
package app.create_league.league_types

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SponsorRequirementsUseCase
import javax.inject.Inject

class LeagueTypesViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val sponsorRequirementsUseCase: SponsorRequirementsUseCase,
    private val getUserUseCase: GetUserUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked. The unchecked cast means this factory only fits requests for
     * LeagueTypesViewModel, because any other class would fail when the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LeagueTypesViewModel(
            leagueTypesUseCase,
            sponsorRequirementsUseCase,
            getUserUseCase
        ) as T
    }
}
