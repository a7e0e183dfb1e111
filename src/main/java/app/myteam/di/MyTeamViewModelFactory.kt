package app.myteam.di

import androidx.lifecycle.c1_2
import androidx.lifecycle.f1_2

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase

import javax.inject.Inject

class MyTeamViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase
) : f1_2.c_2() {
    /**
     * modelClass is never read, so every call builds a new TeamPresentationViewModel whatever
     * class was requested.
     */
    override fun <T : c1_2> b(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TeamPresentationViewModel(leagueTypesUseCase, getMyTeamUseCase) as T
    }
}
