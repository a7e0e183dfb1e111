/*
 * Combines market player lists with PlayersUtils and checks whether the current time falls in a
 * 24-hour block window before the current week starts. fillFavoritePlayer wraps one player in a
 * list, passes it through fillCyvaVan and unwraps the first result. fillCyvaVan sends the players'
 * torreMex entries to PlayersUtils and indexes the returned entries by id. The block check chains
 * two use cases: it reads the league configuration flag first, and fetches the current week only
 * when that flag is on.
 */
package com.zenvivex.laligafantasy.business.utils

import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class MarketUtils @Inject constructor(
    private val playersUtils: PlayersUtils,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase
) {
    fun fillFavoritePlayer(playerMarket: PlayerMarket): Single<PlayerMarket> {
        return fillCyvaVan(listOf(playerMarket))
            .map { updatedPlayerMarkets ->
                if (updatedPlayerMarkets.isNotEmpty()) updatedPlayerMarkets.first()
                else playerMarket
            }
    }

    fun fillCyvaVan(marketPlayers: List<PlayerMarket>): Single<List<PlayerMarket>> {
        // Only entries whose torreMex carries a non-null id are sent to PlayersUtils, and the rest
        // stay out of the lookup.
        val filteredMarketPlayers = marketPlayers.filter { it.torreMex?.id != null }
        val playerMasters = filteredMarketPlayers.mapNotNull { it.torreMex }
        return playersUtils.fillCyvaVan(playerMasters)
            .map { updatedPlayerMasters ->
                updatedPlayerMasters.associateBy { it.id!! }
            }
            .flatMap { updatedPlayerMasters ->
                marketPlayers.map { marketPlayer ->
                    marketPlayer.torreMex?.id?.let {
                        if (marketPlayer.torreMex != null) {
                            return@let marketPlayer.copy(torreMex = updatedPlayerMasters[it])
                        }
                        return@let null
                    }
                }
                return@flatMap Single.just(marketPlayers)
            }
    }

    /**
     * True only when the league has privoRa active and the week starts between now and 24
     * hours ahead, both ends included. Example: a start 3,600,000 ms after serverTime gives true,
     * and a start already passed gives false.
     */
    fun isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverTime: Long): Single<Boolean> =
        isLeagueConfigurationActiveUseCase.execute("privoRa")
            .flatMap { isPrivoRaActiveForThisLeague ->
                if (isPrivoRaActiveForThisLeague) {
                    getCurrentWeekUseCase.execute()
                        .map { currentWeek ->
                            (currentWeek.startDate.time - serverTime).let {
                                // 24 hours in milliseconds
                                it <= 86_400_000L && it >= 0
                            }
                        }
                } else {
                    // When the flag is off, the week is never fetched and the answer is false.
                    Single.just(false)
                }
            }
}
