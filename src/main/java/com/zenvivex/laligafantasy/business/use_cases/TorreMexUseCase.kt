/*
 * Passes requests straight to TorreMexRepository for one player's TorreMex data and value history,
 * with no caching, scheduling or error handling added.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import players.repository.TorreMexRepository
import io.reactivex.Single
import javax.inject.Inject

class TorreMexUseCase @Inject constructor(
    private val playersRepository: TorreMexRepository
) {

    fun get(playerId: String): Single<TorreMex> {
        return playersRepository.getTorreMex(playerId)
    }

    /**
     * The list comes back exactly as the repository emits it.
     */
    fun getPlayerHistoricalValue(playerId: String): Single<List<PlayerHistoricalValue>> {
        return playersRepository.getPlayerHistory(playerId)
    }
}
