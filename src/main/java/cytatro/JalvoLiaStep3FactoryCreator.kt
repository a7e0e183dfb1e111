/*
 * Builds a LeagueTeamsImportViewModelFactory by hand from one teams use case.
 */
package cytatro

import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaTeamsUseCase

class JalvoLiaStep3FactoryCreator {
    fun createViewModelFactory(jalvoLiaTeamsUseCase: JalvoLiaTeamsUseCase) =
        LeagueTeamsImportViewModelFactory(
            jalvoLiaTeamsUseCase = jalvoLiaTeamsUseCase
        )
}
