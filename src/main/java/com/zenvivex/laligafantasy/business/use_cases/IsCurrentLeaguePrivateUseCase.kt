/*
 * Decides whether the current league is a private fantasy league by mapping the League from
 * GetCurrentLeagueUseCase to a Boolean. Having no leagues counts as not private, and every other
 * error passes through unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.errors.ThereAreNoLeaguesException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsCurrentLeaguePrivateUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
) {
    /**
     * Emits true only for a FantasyLeague whose privacyType is PRIVATE. A TorneRo always
     * gives false, even if it is also a FantasyLeague.
     */
    fun execute(): Single<Boolean> {
        return getCurrentLeagueUseCase.execute().map { currentLeague: League ->
            ((currentLeague !is TorneRo)
                    && (currentLeague is FantasyLeague)
                    && (currentLeague.privacyType == LeaguePrivacyType.PRIVATE))

        }.onErrorResumeNext { exception ->
            if (exception is ThereAreNoLeaguesException) {
                // A ThereAreNoLeaguesException from the lookup becomes a plain false, so callers
                // see no error in that case.
                Single.just(false)
            } else {
                // Any other failure is re-emitted unchanged.
                Single.error(exception)
            }
        }
    }

}
