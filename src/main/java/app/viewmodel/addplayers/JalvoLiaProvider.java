/*
 * Produces the AddPlayersViewModelFactory by forwarding seven use cases to an
 * AddPlayersViewModelFactoryCreator and returning its result after a Dagger null check. The class
 * holds no state and has a single static method, so every call simply delegates to the creator.
 */
package app.viewmodel.addplayers;

import com.zenvivex.laligafantasy.business.use_cases.GetAllPlayersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

import dagger.internal.Preconditions;

public final class JalvoLiaProvider {

    /**
     * The creator is used only to build the factory and is not passed on. The seven use cases
     * reach create unchanged and in the order declared. Adding a use case means adding it here, to
     * the create call and to the creator, in matching positions.
     */
    public static AddPlayersViewModelFactory provideJalvoLiaViewModel(AddPlayersViewModelFactoryCreator factoryCreator, AnalyticsUseCase analyticsUseCase, UserInteractionsUseCase userInteractionsUseCase,
                                                                            JalvoLiaManagersUseCase getJalvoLiaManagersUseCase, JalvoLiaTeamsUseCase getJalvoLiaTeamsUseCase,
                                                                            GetAllPlayersUseCase getAllPlayersUseCase, GetClubsUseCase getClubsUseCase, LeagueTypesUseCase getLeagueTypesUseCase) {
        // Throws NullPointerException when create returns null, so null is never handed on to the
        // injection site.
        return Preconditions.checkNotNullFromProvides(factoryCreator.create(analyticsUseCase, userInteractionsUseCase,
                getJalvoLiaManagersUseCase, getJalvoLiaTeamsUseCase, getAllPlayersUseCase, getClubsUseCase, getLeagueTypesUseCase));
    }

}
