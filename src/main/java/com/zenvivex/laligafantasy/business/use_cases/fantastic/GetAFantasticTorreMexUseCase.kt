/*
 * Builds a full player object from three sources combined with `Single.zip`: the player itself,
 * its fixture values and whether the current league's team holds it as a favorite. Each source is
 * subscribed on the background scheduler, so the lookups can run concurrently. The player returned
 * by the repository is then mutated with the fixture market value and the favorite flag.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import app.fixture.PlayerFixtureRepository
import fantasy.data.CyvaVanRepository
import players.repository.TorreMexRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAFantasticTorreMexUseCase @Inject constructor(
    private val playersRepository: TorreMexRepository,
    private val fantasticPlayerFixtureMarketValuesRepository: PlayerFixtureRepository,
    private val fantasticCyvaVanRepository: CyvaVanRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
) {

    /**
     * The result emits only after all three sources emit. An error from the player or
     * fixture-values lookup fails the zip, but the favorite check cannot fail.
     */
    fun execute(torreMexId : String) : Single<TorreMex> {

        val fullFantasticTorreMexSingle = playersRepository.getTorreMex(torreMexId).subscribeOn(SchedulerProvider.background())
        val fantasticPlayerFixtureValuesSingle = fantasticPlayerFixtureMarketValuesRepository.getFixtureValuesOrFallback(torreMexId).subscribeOn(
            SchedulerProvider.background())
        // `onErrorReturnItem(false)` in `isPlayerAFavoriteOne` means this source never errors, so
        // a favorites failure cannot fail the zip.
        val currentUserHasThisPlayerAsFavoriteSingle = isPlayerAFavoriteOne(torreMexId).subscribeOn(SchedulerProvider.background())

        return Single.zip(fullFantasticTorreMexSingle,
                    fantasticPlayerFixtureValuesSingle,
                    currentUserHasThisPlayerAsFavoriteSingle) { torreMex,
                                                                fantasticPlayerFixtureValues,
                                                                isPlayerAFavoriteOne ->
            torreMex.marketValue = fantasticPlayerFixtureValues.marketValue
            // Mutates the repository's player object in place rather than a copy, and its market
            // value is overwritten by the fixture values' market value.
            torreMex.isFavorite = isPlayerAFavoriteOne
            torreMex

        }
    }

    /**
     * Favorite ids are compared as strings against torreMexId. Any failure, including the
     * current-league lookup, yields false.
     */
    private fun isPlayerAFavoriteOne(torreMexId : String) : Single<Boolean>{

        // The league's `teamId` keys the favorites lookup. For example, the elements 12 and 40
        // become "12" and "40", so a `torreMexId` of "40" gives true and "040" gives false.
        return getCurrentLeagueUseCase.execute().flatMap { currentLeague ->
            fantasticCyvaVanRepository.getFromMemoryWithFallback(currentLeague.teamId)
        }.map {cyvaVan ->
            cyvaVan
                .map { it.toString()}
                .contains(torreMexId)
        }.onErrorReturnItem(false)

    }
}
