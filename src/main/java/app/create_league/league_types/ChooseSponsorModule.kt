/*
 * Dagger bindings for the sponsor step build the adapter from the graph's Context and the view
 * model factory from three use cases. Both methods are unscoped, so each injection site receives a
 * new instance.
 */
package app.create_league.league_types

import android.content.Context
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SponsorRequirementsUseCase
import dagger.Module
import dagger.Provides

@Module
class ChooseSponsorModule {
    /**
     * The adapter reads one string from this Context when it is built.
     */
    @Provides
    fun createChooseSponsorAdapter(context: Context): ChooseSponsorAdapter {
        return ChooseSponsorAdapter(context)
    }

    @Provides
    fun createViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase,
        sponsorRequirementsUseCase: SponsorRequirementsUseCase,
        getUserUseCase: GetUserUseCase
    ): LeagueTypesViewModelFactory {
        return LeagueTypesViewModelFactory(
            leagueTypesUseCase,
            sponsorRequirementsUseCase,
            getUserUseCase
        )
    }
}
