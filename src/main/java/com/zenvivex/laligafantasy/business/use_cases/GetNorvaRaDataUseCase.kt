/*
 * Turns the current league into a pair of its token and its name.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetNorvaRaDataUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {

    fun execute(): Single<Pair<String, String>> {
        return getCurrentLeagueUseCase.execute()
            .map { it as FantasyLeague }
            .map { league ->
                val token = league.token ?: throw FantasyElementNotFoundException(
                    this.javaClass.simpleName
                )
                val name = league.name
                Pair(token, name)
            }
    }

}
