/*
 * Gives Dagger the ranking screen's adapter and its ViewModel factory. Neither provider has a
 * scope annotation, so every injection gets a new instance. Dagger resolves the factory's six use
 * cases from the rest of the graph and passes them straight into RankingViewModelFactory.
 */
package app.fantasy.ranking

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasyStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import dagger.Module
import dagger.Provides

@Module
class RankingModule {

    /**
     * Builds the adapter with no arguments. It gets its click listener later through
     * setItemListener.
     */
    @Provides
    fun rankingAdapter() = RankingAdapter()

    /**
     * All six parameters have different types, so putting them in the wrong order fails to compile
     * instead of wiring them wrongly.
     */
    @Provides
    fun provideRankingViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase,
        getFantasyStandingsUseCase: GetFantasyStandingsUseCase,
        getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
        getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getFantasticSponsorsUseCase: GetFantasticSponsorsUseCase
    ) =
        RankingViewModelFactory(
            leagueTypesUseCase,
            getFantasyStandingsUseCase,
            getFantasticStandingsUseCase,
            getAvailableWeeksForRankingUseCase,
            isAppConfigEnabledUseCase,
            getFantasticSponsorsUseCase
        )
}
