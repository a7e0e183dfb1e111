/*
 * Builds a FantasticEventAnnouncementViewModelFactory from seven use cases, passing them through
 * in the order they are received. This class holds no state of its own. Every parameter is
 * required, because none is nullable or has a default.
 */
package app.create_league.fantastic_type

import com.zenvivex.laligafantasy.business.use_cases.GetFantasticEventAnnouncementModalDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowFantasticEventAnnouncementModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetATorneRoDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase

class FantasticEventViewModelFactory  {

    /**
     * Arguments are passed to the constructor by position, so the parameter order here must follow
     * the constructor's parameter order.
     */
    fun create(getATorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
               checkIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase: CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase,
               getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
               shouldShowFantasticEventAnnouncementModalUseCase: ShouldShowFantasticEventAnnouncementModalUseCase,
               getFantasticEventAnnouncementModalDataUseCase: GetFantasticEventAnnouncementModalDataUseCase,
               saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase,
               getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase
    ): FantasticEventAnnouncementViewModelFactory {

        // A new factory is built on each call and nothing is cached, so two calls give two
        // independent factories sharing the same use case instances.
        return FantasticEventAnnouncementViewModelFactory(
            getATorneRoDefinitionUseCase,
            checkIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase,
            getTorneRoDefinitionsUseCase,
            shouldShowFantasticEventAnnouncementModalUseCase,
            getFantasticEventAnnouncementModalDataUseCase,
            saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase,
            getEventMatchDefinitionUseCase
            )
    }
}
