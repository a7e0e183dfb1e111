/*
 * Gives a ViewModelProvider a TeamPresentationViewModel built from the injected league-type and
 * team use cases.
 */
package app.myteam.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase

import javax.inject.Inject

class MyTeamViewModelFactory @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read. Each call returns a new instance that shares these two use cases.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TeamPresentationViewModel(leagueTypesUseCase, getMyTeamUseCase) as T
    }
}
