/*
 * Builds FantasticEventAnnouncementViewModel for ViewModelProvider, which needs a custom factory
 * here because the view model has no no-argument constructor for NewInstanceFactory to call. The
 * seven use cases reach this factory through its javax.inject @Inject constructor and are held as
 * fields. When create is called, the factory passes each one to the matching named parameter of
 * the view model. Every create call builds a new view model that shares the same held use case
 * instances.
 */
package app.create_league.fantastic_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetFantasticEventAnnouncementModalDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowFantasticEventAnnouncementModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetATorneRoDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase

import javax.inject.Inject

/**
 * The fields match the view model's constructor one for one, but their names differ from its
 * parameter names, so create passes each one by parameter name.
 */
class FantasticEventAnnouncementViewModelFactory @Inject constructor(
	private val getATorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
	private val checkIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase: CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase,
	private val getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
	private val shouldShowFantasticEventAnnouncementModalUseCase: ShouldShowFantasticEventAnnouncementModalUseCase,
	private val getFantasticEventAnnouncementModalDataUseCase: GetFantasticEventAnnouncementModalDataUseCase,
	private val saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase,
	private val getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
)
	: ViewModelProvider.NewInstanceFactory() {

	/**
	 * modelClass is not read. Whatever class is requested, a FantasticEventAnnouncementViewModel
	 * is returned, cast to T without a runtime check because T is erased.
	 */
	override fun <T: ViewModel> create(modelClass: Class<T>): T {
		return FantasticEventAnnouncementViewModel(
				aTorneRoDefinitionUseCase = getATorneRoDefinitionUseCase,
				teamsSponsorsCheckUseCase = checkIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase,
				torneRoDefinitionsUseCase = getTorneRoDefinitionsUseCase,
				shouldShowModalUseCase = shouldShowFantasticEventAnnouncementModalUseCase,
				modalDataUseCase = getFantasticEventAnnouncementModalDataUseCase,
				saveKeepShowingUseCase = saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase,
				eventMatchDefinitionUseCase = getEventMatchDefinitionUseCase,
		) as T

	}

}
