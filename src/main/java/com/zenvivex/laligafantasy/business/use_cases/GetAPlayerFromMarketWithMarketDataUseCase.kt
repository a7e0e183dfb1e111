/*
 * Looks up one listing on the current league's market and pairs it with market state derived for
 * the viewing user. The league id feeds the market fetch, and the listing is then picked by id.
 * One of two branches builds the MarketDataForPlayer: listings with a playerTeam combine the
 * current user, the server time and the 24h block check, while the others get a fixed LALIGA
 * result. The whole chain is handed to runHandlingInvalidations together with
 * invalidateAllMyMarketRelatedData(), both reached through MarketOperationsUtils.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.dialogs.DateFormatter
import app.market.PlayerMarketRepository
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import com.zenvivex.laligafantasy.business.utils.MarketUtils
import io.reactivex.Single
import javax.inject.Inject

class GetAPlayerFromMarketWithMarketDataUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketUtils: MarketUtils,
    private val getServerTimeUseCase: GetServerTimeUseCase,
    private val userRepository: UserRepository,
    private val marketOperationsUtils: MarketOperationsUtils
) {

    /**
     * The Single fails with PlayerIsNotInMarketAnymoreException when no fetched listing has this
     * id. If several listings share the id, find keeps the first one.
     */
    fun execute(playerMarketId: String): Single<Pair<PlayerMarket, MarketDataForPlayer>> =
        marketOperationsUtils.run {
            // run makes marketOperationsUtils the receiver, so both helper calls resolve on it.
            // Inside this block, plain this is marketOperationsUtils, which is why the class name
            // is taken through this@GetAPlayerFromMarketWithMarketDataUseCase.
            runHandlingInvalidations(getCurrentLeagueIdUseCase.execute()
                .flatMap { currentLeagueId -> marketRepository.fetchPlayerMarkets(currentLeagueId) }
                .map { playersOnMarket ->
                    playersOnMarket.find { it.id == playerMarketId }
                        ?: throw PlayerIsNotInMarketAnymoreException(this@GetAPlayerFromMarketWithMarketDataUseCase::class.java.simpleName)
                }.flatMap { playerMarket ->
                    if (playerMarket.playerTeam != null) {
                        // The zipper returns a Single per combination, flattened afterwards
                        Single.zip(
                            userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io()),
                            getServerTimeUseCase.execute_new().subscribeOn(SchedulerProvider.io()),
                            { user, serverTime ->
                                marketUtils.isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverTime).map { isUserIn24hPrivoRaBlockPeriod ->
                                    Pair(
                                        playerMarket,
                                        getMarketData(
                                            playerMarket,
                                            user.fantasyUserId ?: throw FantasyEmptyElementException(
                                                this@GetAPlayerFromMarketWithMarketDataUseCase.javaClass.simpleName + " - execute() on user.getFantasyUserId()"
                                            ),
                                            serverTime,
                                            isUserIn24hPrivoRaBlockPeriod
                                        )
                                    )
                                }
                            }).flatMap { it }
                    } else {
                        // This branch needs no user, so no user lookup is made. The owner is
                        // always LALIGA and the listing is always treated as on the market. The
                        // offer flag reads buyOffer, whereas getMarketData reads bid for LALIGA.
                        // No Privo fields are set here. With an expiry of 1,000,000 ms and a
                        // server time of 400,000 ms, the time left is 600,000 ms.
                        getServerTimeUseCase.execute_new().map { serverTime ->
                            return@map Pair(
                                playerMarket,
                                MarketDataForPlayer(
                                    MarketPlayerOwnerType.LALIGA,
                                    true,
                                    playerMarket.buyOffer != null,
                                    timeLeftOnTheMarket = TimeLeft(
                                        DateFormatter.parseDate(playerMarket.expirationDate)?.time?.minus(serverTime),
                                        System.currentTimeMillis()
                                    )
                                )
                            )
                        }
                    }
                }, invalidateAllMyMarketRelatedData())
        }

    /**
     * The caller supplies userId and throws FantasyEmptyElementException first if the user has no
     * fantasy id.
     */
    private fun getMarketData(
        playerMarket: PlayerMarket,
        userId: String,
        serverTime: Long,
        isUserIn24hPrivoRaBlockPeriod: Boolean
    ): MarketDataForPlayer {
        // A missing seller means the league sells the player. A seller whose manager id equals
        // userId is USER. Every other seller is RIVAL, including one whose manager is null.
        val ownerType = playerMarket.sellerTeam.run {
            when {
                this == null -> MarketPlayerOwnerType.LALIGA
                playerMarket.sellerTeam?.manager?.id == userId -> MarketPlayerOwnerType.USER
                else -> MarketPlayerOwnerType.RIVAL
            }
        }
        return MarketDataForPlayer(
            ownerType = ownerType,
            isAlreadyOnTheMarket = playerMarket.run {
                // Listings owned by the league count as on the market. User and rival listings
                // count only once a salePrice is set.
                when (ownerType) {
                    MarketPlayerOwnerType.USER,
                    MarketPlayerOwnerType.RIVAL -> salePrice != null

                    MarketPlayerOwnerType.LALIGA -> true
                }
            },
            hasBuyOffersMadeByUser = playerMarket.run {
                // Each owner type reads a different field. USER is true only when
                // numberOfBuyOffers is above zero, so both null and 0 give false.
                when (ownerType) {
                    MarketPlayerOwnerType.LALIGA -> bid != null
                    MarketPlayerOwnerType.RIVAL -> buyOffer != null
                    MarketPlayerOwnerType.USER -> numberOfBuyOffers?.let { it > 0 } == true
                }
            },
            timeLeftOnTheMarket = TimeLeft(playerMarket.expirationDate.run {
                // The remaining time is null when the expiration date cannot be parsed; otherwise
                // it is the parsed epoch millis minus serverTime. It becomes negative once the
                // server time is past the expiry.
                DateFormatter.parseDate(this)?.time?.minus(serverTime)
            }, System.currentTimeMillis())
        ).apply {
            // This runs on the built object after construction. The lock end time is null when
            // either playerTeam or its privoRaLockedEndTime is null.
            setPrivoRaFields(
                privoRaLockedEndTime = playerMarket.playerTeam?.privoRaLockedEndTime?.time,
                serverTime = serverTime,
                isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod
            )
        }
    }
}
