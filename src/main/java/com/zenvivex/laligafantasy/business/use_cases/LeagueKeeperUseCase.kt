/*
 * Delegates every call to CreateLeagueRepository. saveLeagueToShowPresentation stores a
 * FantasyLeague paired with its CreateLeagueIntentionType, get reads that pair back, and clean
 * clears it.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import app.createleague.CreateLeagueRepository
import io.reactivex.Single
import javax.inject.Inject

class LeagueKeeperUseCase @Inject constructor(
    private val repository: CreateLeagueRepository
) {
    fun get(): Single<Pair<FantasyLeague, CreateLeagueIntentionType>> =
        repository.observeCreateLeague()

    fun saveLeagueToShowPresentation(
        fantasyLeague: FantasyLeague,
        intention: CreateLeagueIntentionType
    ): Single<Pair<FantasyLeague, CreateLeagueIntentionType>> =
        repository.saveCreateLeagueIntention(
            fantasyLeague, intention
        )

    /**
     * The return type is inferred from clearCreateLeague.
     */
    fun clean() = repository.clearCreateLeague()
}
