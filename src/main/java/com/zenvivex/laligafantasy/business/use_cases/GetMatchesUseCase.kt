/*
 * Returns a week's matches by passing the week number unchanged to
 * MatchRepository.getFromMemoryWithFallback, with no filtering or mapping here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.matches.MatchRepository
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import io.reactivex.Single
import javax.inject.Inject

class GetMatchesUseCase @Inject constructor(
    private val repository: MatchRepository
) {

    fun getMatches(week: Int): Single<List<MatchItem>> = repository.getFromMemoryWithFallback(
        week
    )
}
