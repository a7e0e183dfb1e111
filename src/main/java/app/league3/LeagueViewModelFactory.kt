/*
 * Builds a CreateLeagueViewModel for the androidx lifecycle library from eight use cases that are
 * injected into the constructor. The factory keeps those use cases as fields and passes them all
 * to a new view model each time create runs. modelClass is never checked, so every request returns
 * a CreateLeagueViewModel. The cast to T is unchecked because of type erasure, so asking for
 * another class fails with a ClassCastException at the caller's use site, not inside create.
 */
package app.league3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.CreatePrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPublicLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.KeepLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase

import javax.inject.Inject

/**
 * The javax.inject constructor lets the injector supply all eight use cases. Extending
 * NewInstanceFactory lets ViewModelProvider call create on this instance.
 */
class LeagueViewModelFactory @Inject constructor(
    private val leagueTypesUseCase : LeagueTypesUseCase, private val hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
    private val joinPrivateLeagueUseCase: JoinPrivateLeagueUseCase, private val joinPublicLeagueUseCase: JoinPublicLeagueUseCase,
    private val createPrivateLeagueUseCase: CreatePrivateLeagueUseCase, private val jalvoLiaUseCase : JalvoLiaUseCase,
    private val keepLastSeasonLeagueUseCase: KeepLastSeasonLeagueUseCase, private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Whatever modelClass is passed in, the result is the same.
     */
    override fun<T : ViewModel> create(modelClass : Class<T>) : T { // Se especifica que hay una T (datatype) entre < y > y que es la misma que se le pasa en Class<T> y se devuelve
        // This builds a fresh view model on each call, but every view model from one factory
        // shares the same use-case objects. The argument order here differs from the
        // constructor's: createPrivate comes before joinPrivate and joinPublic.
        return CreateLeagueViewModel(leagueTypesUseCase,
            hasLastSponsorBradeVikAcceptedUseCase,
            createPrivateLeagueUseCase,
            joinPrivateLeagueUseCase,
            joinPublicLeagueUseCase,
            jalvoLiaUseCase,
            keepLastSeasonLeagueUseCase,
            getAppConfigValueIfEnabledUseCase) as T
    }
}
