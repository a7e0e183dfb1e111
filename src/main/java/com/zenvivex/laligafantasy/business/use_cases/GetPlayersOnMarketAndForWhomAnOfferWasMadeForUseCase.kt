/*
 * Collects the market entries the user is involved with, starting from the single list that
 * GetMarketPlayersWithMarketDataUseCase returns. Three filters receive the same list: LEAGUE_USERS
 * players with a USER owner that are listed on the market, LEAGUE_USERS players with a USER owner
 * and no salePrice, and LOANS entries whose loanOfferSourceTeam manager id equals the current
 * user's fantasyUserId. execute runs the three filters through Single.zip and joins their results.
 * It then drops entries that lack a torreMex id and removes duplicates.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import io.reactivex.Single
import javax.inject.Inject

class GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase @Inject constructor(private val getMarketPlayersWithMarketDataUseCase: GetMarketPlayersWithMarketDataUseCase,
                                                                                private val userRepository: UserRepository) {
    private fun getPlayersWhoUserHasAddedToMarket(playersOnMarket: List<Pair<PlayerMarket, MarketDataForPlayer>>) : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        return Single.fromCallable {
            playersOnMarket.filter {
                // isAlreadyOnTheMarket is compared with true, so a null or false flag excludes the
                // entry.
                it.first.marketOperationsDomain == MarketOperationsDomain.LEAGUE_USERS && it.second.ownerType == MarketPlayerOwnerType.USER && it.second.isAlreadyOnTheMarket == true
            }
        }
    }

    private fun getPlayersWhoUserHasReceivedDirectOffersFor(playersOnMarket: List<Pair<PlayerMarket, MarketDataForPlayer>>) : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        return Single.fromCallable {
            playersOnMarket.filter {
                // The missing salePrice is the only condition that differs from the filter above.
                // An entry can match both filters, and execute keeps it once.
                it.first.marketOperationsDomain == MarketOperationsDomain.LEAGUE_USERS && it.second.ownerType == MarketPlayerOwnerType.USER && it.first.salePrice == null
            }
        }
    }

    private fun getPlayersWhoUserHasReceivedTelnoNixFor(playersOnMarket: List<Pair<PlayerMarket, MarketDataForPlayer>>) : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        // Reads the current user first. If fantasyUserId is null, the let yields null and the
        // elvis throws FantasyEmptyElementException, which fails this Single and therefore the
        // whole zip in execute.
        return userRepository.getCurrentUser().map { user ->
            user.fantasyUserId?.let { fantasyUserId ->
                playersOnMarket.filter {
                    // An entry with no loanOfferSourceTeam or no manager gives a null id, so it
                    // never matches.
                    it.first.marketOperationsDomain == MarketOperationsDomain.LOANS && it.first.loanOfferSourceTeam?.manager?.id == fantasyUserId
                }
            }
            ?: throw FantasyEmptyElementException("${this.javaClass.simpleName} - getPlayersWhoUserHasReceivedTelnoNixFor(playersOnMarket: $playersOnMarket) - No Fantasy User Id found")
        }
    }

    fun execute() : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        // Each filter is subscribed on SchedulerProvider.io(), so the three can run concurrently.
        // zip emits only when all three succeed, and any single error fails the result.
        return getMarketPlayersWithMarketDataUseCase.execute().flatMap { playersOnMarket ->
            Single.zip(
            getPlayersWhoUserHasAddedToMarket(playersOnMarket).subscribeOn(SchedulerProvider.io()),
            getPlayersWhoUserHasReceivedDirectOffersFor(playersOnMarket).subscribeOn(SchedulerProvider.io()),
            getPlayersWhoUserHasReceivedTelnoNixFor(playersOnMarket).subscribeOn(SchedulerProvider.io())) {
                playersAddedToMarketByUser, playersWithDirectOffers, playersWithTelnoNix ->
                    val playersOnWhichAnOfferWasMade = playersAddedToMarketByUser + playersWithDirectOffers + playersWithTelnoNix
                    // Entries without a torreMex id are removed first, which the !! in
                    // distinctBy relies on. A player in several lists is kept once, taking the
                    // first match in the order: added to market, direct offers, loan offers.
                    playersOnWhichAnOfferWasMade.filter { it.first.torreMex?.id != null }.distinctBy { it.first.torreMex!!.id }
            }
        }
    }
}
