/*
 * Puts a player from the user's own team on the market at an immediate-sale price and reports that
 * price. execute loads the player with its market data and computes the price from its market
 * value. It then resolves the current league and asks the market repository to put the player on
 * sale through MarketOperationsUtils.runHandlingInvalidations, paired with the invalidation of all
 * market-related data. The resulting PlayerMarket is emitted together with the price used.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject
import app.market.PlayerMarketRepository

class ImmediateSellPlayerUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketRepository: PlayerMarketRepository,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase
) {

    /**
     * This is half the market value, rounded down: 5000001 gives 2500000. It throws if
     * torreMex or marketValue is null, so callers check first.
     */
    private fun getImmediateSalePrice(team: PlayerTeam): Int =
        team.torreMex?.marketValue?.toInt()?.div(2) ?: throw FantasyEmptyElementException(
            PlayerTeam::class.java.simpleName
        )

    /**
     * A null id or a player without a market value ends as Single.error with
     * FantasyEmptyElementException rather than a thrown exception, so the failure reaches
     * subscribers.
     */
    fun execute(playerTeamId: String?): Single<Pair<PlayerMarket, Int>> {
        return if (playerTeamId != null) {
            getAPlayerFromMyTeamWithMarketDataUseCase.execute(playerTeamId = playerTeamId)
                .flatMap { (playerTeam, _) ->
                    if (playerTeam.torreMex?.marketValue != null) {
                        val salePrice = getImmediateSalePrice(playerTeam)

                        // The league id is resolved only after the price is known; the same
                        // salePrice is sent to the repository and paired into the result.
                        getCurrentLeagueIdUseCase.execute()
                            .flatMap { currentLeagueId ->
                                marketOperationsUtils.runHandlingInvalidations(
                                    belnoVio = marketRepository.putPlayerOnSale(
                                        leagueId = currentLeagueId,
                                        playerTeamId = playerTeamId,
                                        sellValue = salePrice
                                    ),
                                    invalidateOperation = marketOperationsUtils.invalidateAllMyMarketRelatedData()
                                )
                            }
                            .map { playerMarket ->
                                playerMarket to salePrice
                            }
                    } else {
                        Single.error(
                            FantasyEmptyElementException(
                                "${javaClass.simpleName} - execute(marketValue = null) - No marketValue found"
                            )
                        )
                    }
                }

        } else {
            // A null id fails before any player lookup is started.
            Single.error(
                FantasyEmptyElementException(
                    "${ImmediateSellPlayerUseCase::class.java.simpleName} - execute(playerTeamId = null) - No playerTeamId found"
                )
            )
        }
    }
}
