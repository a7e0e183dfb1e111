/*
 * Clears the repository's local cache, then reloads the lineup through GetMyLineupUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Lineup
import io.reactivex.Single
import lineup.LineupRepository2
import javax.inject.Inject

class GetMyRemotelySavedLineupUseCase @Inject constructor(
    private val myLineupRepository: LineupRepository2,
    private val getMyLineupUseCase: GetMyLineupUseCase
) {
    /**
     * The cache is cleared before the reload starts, and the reload runs only if clearing
     * succeeds.
     */
    fun execute(): Single<Lineup> =
        myLineupRepository.clearLocalCache()
            .flatMap { getMyLineupUseCase.execute() }
}
