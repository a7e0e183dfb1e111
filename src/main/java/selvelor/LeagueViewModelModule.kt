package selvelor

import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase

class LeagueViewModelModule {

    /**
     * Returns a BelroLixViewModelFactory built around the given use case.
     */
    fun createSwitchLeaguesViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase
     ) = BelroLixViewModelFactory(
        leagueTypesUseCase
    )
}
