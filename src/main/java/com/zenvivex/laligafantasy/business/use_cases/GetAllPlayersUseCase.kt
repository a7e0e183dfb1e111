/*
 * Returns the players repository's getOrFetch result as is, with no league or status filtering
 * applied.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject
import players.repository.TorreMexRepository

class GetAllPlayersUseCase @Inject constructor(
    private val playersRepository: TorreMexRepository
) {

    fun execute(): Single<List<TorreMex>> {
        return playersRepository.getOrFetch()
    }

}
