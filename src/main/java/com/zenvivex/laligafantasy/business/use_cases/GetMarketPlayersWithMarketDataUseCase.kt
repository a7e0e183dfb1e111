/*
 * Builds the current league's market list, pairing each listed player with display data for the
 * current user. execute loads three inputs in parallel on the IO scheduler and zips them: the
 * market players (league id, then repository fetch, then MarketUtils.fillCyvaVan), the current
 * user and the server time. getMarketData then works out each player's owner type, offer count and
 * remaining time against that one server time. It also applies the PrivoRa fields, using a
 * block-period flag that MarketUtils computes once per call.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.dialogs.DateFormatter
import app.market.PlayerMarketRepository
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketUtils
import io.reactivex.Single
import javax.inject.Inject

class GetMarketPlayersWithMarketDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketUtils: MarketUtils,
    private val getServerTimeUseCase: GetServerTimeUseCase
) {
    /**
     * If any source fails, or the user has no fantasyUserId, the returned Single emits an error
     * rather than a partial list.
     */
    fun execute(): Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        val playersOnMarket = getPlayersOnMarket()
            .subscribeOn(SchedulerProvider.io())
        val user = userRepository.getCurrentUser()
            .subscribeOn(SchedulerProvider.io())
        val serverTime = getServerTimeUseCase.execute_new()
            .subscribeOn(SchedulerProvider.io())

        // The zip lambda itself returns a Single (the block-period check mapped to the pairs), so
        // the flatMap below unwraps that nested Single into the final list.
        return Single.zip(playersOnMarket, user, serverTime) { players, user, serverTime ->
                marketUtils.isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverTime)
                    .map { isUserIn24hPrivoRaBlockPeriod ->
                        val fantasyUserId = user.fantasyUserId
                            ?: throw FantasyEmptyElementException("${javaClass.simpleName} - execute() on user.getFantasyUserId()")
                        // Every player gets the same serverTime and block flag, so all remaining
                        // times are measured from one instant.
                        return@map players.map {
                            it to it.getMarketData(fantasyUserId, serverTime, isUserIn24hPrivoRaBlockPeriod)
                        }
                    }
        }
            .flatMap {
                it
            }
    }

    internal fun PlayerMarket.getMarketData(
        fantasyUserId: String,
        serverTime: Long,
        isUserIn24hPrivoRaBlockPeriod: Boolean
    ): MarketDataForPlayer {
        // A player is on the loan market only when its domain's loan offer exists: its own
        // loanOffer for LOANS, the owning team's loan market offer for LEAGUE_USERS, and never for
        // other domains.
        val isInLoanMarket = when (this.marketOperationsDomain) {
            MarketOperationsDomain.LOANS -> this.loanOffer != null
            MarketOperationsDomain.LEAGUE_USERS -> this.playerTeam?.loanData?.playerLoanMarketData?.loanOffer != null
            else -> false
        }
        // Loan listings take their expiry from the loan offer, so a missing offer leaves
        // expirationDate, and therefore timeLeft, null.
        val expirationDate = if (isInLoanMarket) {
            this.loanOffer?.expirationDate
        } else {
            DateFormatter.parseDate(this.expirationDate)
        }
        // Ownership compares the user's id with the seller's manager id, or with the loan source
        // team's manager id for loans: a match is USER, and anything else, including a null team,
        // is RIVAL.
        val sellerTeamType = when (this.marketOperationsDomain) {
            MarketOperationsDomain.LALIGA -> MarketPlayerOwnerType.LALIGA
            MarketOperationsDomain.LEAGUE_USERS -> if (this.sellerTeam?.manager?.id == fantasyUserId) {
                MarketPlayerOwnerType.USER
            } else {
                MarketPlayerOwnerType.RIVAL
            }
            MarketOperationsDomain.LOANS -> if (this.loanOfferSourceTeam?.manager?.id == fantasyUserId) {
                MarketPlayerOwnerType.USER
            } else {
                MarketPlayerOwnerType.RIVAL
            }
            else -> MarketPlayerOwnerType.RIVAL
        }
        // LaLiga listings are always biddable, while user and rival listings are biddable only
        // when a sale price is set.
        val canBid = when(sellerTeamType) {
            MarketPlayerOwnerType.LALIGA -> true
            else -> this.salePrice != null
        }
        // Offers are counted per owner: a rival listing counts the user's buyOffer as 1, a LaLiga
        // listing counts a bid as 1, and the user's own listing uses numberOfBuyOffers, defaulting
        // to 0.
        val numberOfBuyOffers = when(sellerTeamType) {
            MarketPlayerOwnerType.RIVAL -> this.buyOffer?.let { 1 } ?: 0
            MarketPlayerOwnerType.USER -> this.numberOfBuyOffers ?: 0
            MarketPlayerOwnerType.LALIGA -> this.bid?.let { 1 } ?: 0
        }
        // timeLeft is expiry minus server time, so an expiry of 5000 and a serverTime of 2000 give
        // 3000; whenWasTimeLeftCalculated stores the device clock beside it.
        val marketDataForPlayer = MarketDataForPlayer(
            ownerType = sellerTeamType,
            isAlreadyOnTheMarket = canBid,
            hasBuyOffersMadeByUser = numberOfBuyOffers > 0,
            null,
            false,
            hasTelnoNixMadeByUser = isInLoanMarket,
            timeLeftOnTheMarket = TimeLeft(
                timeLeft = expirationDate?.let { it.time - serverTime },
                whenWasTimeLeftCalculated = System.currentTimeMillis()
            )
        )
        // The PrivoRa fields are set on the constructed object afterwards, passing the player
        // team's locked end time when present.
        marketDataForPlayer.setPrivoRaFields(
            privoRaLockedEndTime = this.playerTeam?.privoRaLockedEndTime?.time,
            serverTime = serverTime,
            isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod
        )
        return marketDataForPlayer
    }

    /**
     * The league id selects which market is fetched, and the fetched list passes through
     * MarketUtils.fillCyvaVan before it is returned.
     */
    private fun getPlayersOnMarket(): Single<List<PlayerMarket>> {
        return getCurrentLeagueIdUseCase.execute()
            .flatMap { leagueId -> marketRepository.fetchPlayerMarkets(leagueId) }
            .flatMap { marketUtils.fillCyvaVan(it) }
    }
}
