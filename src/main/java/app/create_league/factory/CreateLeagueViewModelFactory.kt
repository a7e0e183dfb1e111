/*
 * Supplies the Android ViewModel framework with a factory that builds the league-creation view
 * model from nine injected use cases. The injector fills the constructor, and each create call
 * hands all nine to a new CreateLeagueViewModel, so every view model made by one factory shares
 * those use case instances.
 */
package app.create_league.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.GetDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import javax.inject.Inject

class CreateLeagueViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueKeeperUseCase: LeagueKeeperUseCase,
    private val getDeeplinkDataUseCase: GetDeeplinkDataUseCase,
    private val invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase,
    private val jalvoLiaUseCase: JalvoLiaUseCase,
    private val getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is never checked, so a CreateLeagueViewModel is returned whatever
     * class is asked for. The cast to T is unchecked, so asking for any other class only fails
     * later, with a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CreateLeagueViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            leagueKeeperUseCase,
            getDeeplinkDataUseCase,
            invalidateDeeplinkDataUseCase,
            jalvoLiaUseCase,
            getTorneRoDefinitionsUseCase,
            isAppConfigEnabledUseCase,
            arePremiumLeaguesActiveUseCase
        ) as T
}
