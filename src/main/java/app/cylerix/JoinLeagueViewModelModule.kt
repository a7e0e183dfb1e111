/*
 * Builds a LeagueCodeViewModelFactory around the given LeagueTypesUseCase, its only dependency,
 * which is passed through unchanged.
 */
package app.cylerix

import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase

class JoinLeagueViewModelModule {
    fun provideJoinLeagueViewModelFactory(
        leagueTypesUseCase: LeagueTypesUseCase
    ): LeagueCodeViewModelFactory {
        return LeagueCodeViewModelFactory(leagueTypesUseCase)
    }
}
