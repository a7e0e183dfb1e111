/*
 * Fronts the remote market source: offers, bids, sale listings and market history go straight
 * through to it as single-result streams. Only the player market list is cached. A read goes to
 * the memory cache first, and an error from the cache counts as a miss. On a miss, one remote load
 * runs under a lock and refills the cache. A one-permit semaphore keeps those loads one at a time,
 * and clearCache empties the memory cache so the next read goes remote.
 */
package app.market

import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import java.util.concurrent.Semaphore

import javax.inject.Inject
import javax.inject.Singleton

import app.util.RxExtensions

@Singleton
class PlayerMarketRepository @Inject constructor(
    private val memoryDataSource: PlayerMarketMemoryCache,
    private val remoteDataSource: MarketRepository
) {

    companion object

    /**
     * Has one permit, so at most one refill runs at once. Each acquire below must be matched by
     * exactly one release, or every later miss waits forever.
     */
    private val fetchLock: Semaphore = Semaphore(1)

    fun acceptBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerId: String,
        valueForOfferToAccept: Int
    ): Single<BuyOffer> = remoteDataSource.acceptBuyOffer(
        leagueId,
        playerMarketId,
        offerId,
        valueForOfferToAccept
    )

    fun getBid(
        leagueId: String,
        playerMarketId: String,
        bidId: String
    ): Single<Bid> = remoteDataSource.cancelBid(leagueId, playerMarketId, bidId)

    fun fetchBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerId: String
    ): Single<BuyOffer> = remoteDataSource.cancelBuyOffer(leagueId, playerMarketId, offerId)

    fun modifyBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerId: String,
        offerValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> = remoteDataSource.updateBuyOffer(
        leagueId,
        playerMarketId,
        offerId,
        offerValue,
        barterPlayerTeamId
    )

    fun updateBid(
        leagueId: String,
        playerMarketId: String,
        bidId: String,
        bidValue: Int?
    ): Single<Bid> = remoteDataSource.updateBid(leagueId, playerMarketId, bidId, bidValue)

    fun fetchMarketHistory(
        leagueId: String
    ): Single<List<ZalmeNia>> = remoteDataSource.getMarketHistory(leagueId)

    fun fetchBuyOffers(leagueId: String, playerTeamId: String): Single<List<BuyOffer>> =
        remoteDataSource.getBuyOffers(leagueId, playerTeamId)

    // Serves from memory; on a miss, loads once under the lock and refills the cache
    fun fetchPlayerMarkets(leagueId: String): Single<List<PlayerMarket>> {
        return memoryDataSource.get()
            .onErrorResumeNext {
                // Taken only after a miss. It blocks the subscribing thread until a load that is
                // already running has finished.
                fetchLock
                    .acquire()
                // The cache is checked again after the permit is taken. A caller that waited
                // behind another loader finds the list that loader stored and skips the remote
                // call.
                val updatedCache = memoryDataSource.get()
                    .onErrorResumeNext {
                        // The remote list is stored through put, and the value emitted is whatever
                        // the Single returned by put emits.
                        remoteDataSource.getPlayerMarkets(leagueId).flatMap(memoryDataSource::put)
                    }
                // The permit is released when the inner Single finishes. Because of this, the lock
                // covers both the second cache check and the remote load with its store.
                return@onErrorResumeNext RxExtensions.doOnFinish(updatedCache) { fetchLock.release() }
            }
    }

    /**
     * A null sellValue is passed on as it is. The cached market list is not touched here, so it
     * may show the old state until it expires or clearCache runs.
     */
    fun putPlayerOnSale(
        leagueId: String,
        playerTeamId: String,
        sellValue: Int?
    ): Single<PlayerMarket> = remoteDataSource.listPlayerForSale(leagueId, playerTeamId, sellValue)


    /**
     * Deferred through fromCallable, so the cache is cleared only when the returned Single is
     * subscribed to, not when clearCache is called.
     */
    fun clearCache(): Single<OperationState> = Single.fromCallable(this::clearMemory)

    private fun clearMemory(): OperationState {
        memoryDataSource.clear()
        return OperationState.SUCCESS
    }

    /**
     * Both offerValue and barterPlayerTeamId may be null, and they are passed on unchanged. As
     * with the other writes here, the cached market list is left as it is.
     */
    fun makeBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> =
        remoteDataSource.makeBuyOffer(leagueId, playerMarketId, offerValue, barterPlayerTeamId)

    fun makeBid(
        leagueId: String,
        playerMarketId: String,
        bidValue: Int?
    ): Single<Bid> = remoteDataSource.makeBid(leagueId, playerMarketId, bidValue)

    fun makeSwapOffer(
        leagueId: String,
        playerTeamId: String,
        offerValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> =
        remoteDataSource.makeDirectOffer(leagueId, playerTeamId, offerValue, barterPlayerTeamId)

    fun relistPlayerForSale(
        leagueId: String,
        playerTeamId: String,
        sellValue: Int?
    ): Single<PlayerMarket> = remoteDataSource.sellPlayer(leagueId, playerTeamId, sellValue)

    fun cancelBuyOffer(
        leagueId: String,
        playerMarketId: String,
        buyOfferId: String
    ): Single<OperationState> =
        remoteDataSource.rejectBuyOffer(leagueId, playerMarketId, buyOfferId)

    fun withdrawFromSale(
        leagueId: String,
        playerTeamId: String
    ): Single<OperationState> =
        remoteDataSource.withdrawPlayer(leagueId, playerTeamId)

    fun cancelBid(
        leagueId: String,
        playerMarketId: String
    ): Single<OperationState> =
        remoteDataSource.removeListing(leagueId, playerMarketId)
}
