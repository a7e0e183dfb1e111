/*
 * Builds an AddPlayersViewModelFactory by hand from seven use cases, without going through the
 * injector. The creator keeps no state, so one instance can be reused for any number of factories.
 */
package app.viewmodel.addplayers

import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class AddPlayersViewModelFactoryCreator {
    fun create(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
        jalvoLiaTeamsUseCase: JalvoLiaTeamsUseCase,
        getAllPlayersUseCase: GetAllPlayersUseCase,
        getClubsUseCase: GetClubsUseCase,
        leagueTypesUseCase: LeagueTypesUseCase
    ): AddPlayersViewModelFactory {
        // Arguments pass straight through in the factory's constructor order, so the returned
        // factory holds these exact objects and every view model it makes shares them.
        return AddPlayersViewModelFactory(
            analyticsUseCase, userInteractionsUseCase, jalvoLiaManagersUseCase,
            jalvoLiaTeamsUseCase, getAllPlayersUseCase, getClubsUseCase, leagueTypesUseCase)
    }
}
