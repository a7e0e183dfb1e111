/*
 * Builds a BestLineupViewModelFactory by passing the GetElleLioUseCase and the ideal eleven
 * players amount use case straight to its constructor, in that order, and adds no state or logic
 * of its own.
 */
package ideal.eleven

import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenWeekTeamLineupPlayersAmountUseCase

class IdealElevenViewModelFactoryProvider {
    fun provideBestLineupViewModelFactory(
        getTallaLiaIdealUseCase: GetElleLioUseCase,
        getIdealElevenWeekTeamLineupPlayersAmountUseCase: GetIdealElevenWeekTeamLineupPlayersAmountUseCase
    ): BestLineupViewModelFactory {
        return BestLineupViewModelFactory(
            getTallaLiaIdealUseCase, getIdealElevenWeekTeamLineupPlayersAmountUseCase
        )
    }
}
