/*
 * Builds FantasticFenveRelViewModel instances for ViewModelProvider from use cases supplied by
 * injection. The five use cases are held unchanged and passed to the ViewModel constructor in the
 * same order on every create call. Each call therefore yields a new ViewModel, and every such
 * ViewModel shares the same use case objects.
 */
package app.create_league.sponsor_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserActionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.JoinTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase

import javax.inject.Inject

/**
 * The parameters mirror the ViewModel's constructor one to one and in the same order. Adding,
 * removing or reordering a ViewModel dependency needs the same change both here and in the
 * constructor call inside create.
 */
class FantasticFenveRelViewModelFactory @Inject constructor(
    private val getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase: GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase,
    private val hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
    private val joinTorneRoUseCase: JoinTorneRoUseCase,
    private val userActionsUseCase: UserActionsUseCase,
    private val saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a FantasticFenveRelViewModel is always built. Asking for
     * another class fails with ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T = FantasticFenveRelViewModel(
        getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase,
        hasLastSponsorBradeVikAcceptedUseCase,
        joinTorneRoUseCase,
        userActionsUseCase,
        saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
    ) as T
}
