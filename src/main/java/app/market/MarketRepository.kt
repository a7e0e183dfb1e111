/*
 * Turns league transfer-market actions into FantasyApi calls and returns RxJava Singles. Each
 * action method wraps its arguments in a request object, calls one endpoint, and flatMaps the
 * response through FantasyResponseMapper. mapMarketBody yields a typed market entity, while
 * toBelnoVioState yields an OperationState for calls that return no entity. The reads in the
 * market-list region that return lists of PlayerMarket and ZalmeNia hand back the api Single with
 * no mapper step. No state is kept between calls, and an error from the api or the mapper reaches
 * the subscriber as the Single's error.
 */
package app.market

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.AcceptABuyOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeABidRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeABuyOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeADirectOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.SellRequest
import io.reactivex.Single
import javax.inject.Inject
import api.model.FantasyResponseMapper

/**
 * The injected api is the only field, so one instance can serve calls for any league.
 */
class MarketRepository @Inject constructor(
    private val api: FantasyApi
) {

    /**
     * valueForOfferToAccept goes into the request body, while the three ids are passed to the api
     * as separate arguments.
     */
    fun acceptBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerId: String,
        valueForOfferToAccept: Int
    ): Single<BuyOffer> = api.acceptBuyOffer(
        leagueId,
        playerMarketId,
        offerId,
        AcceptABuyOfferRequest(valueForOfferToAccept)
    ).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Needs no body, and maps the reply to the cancelled BuyOffer rather than to an
     * OperationState.
     */
    fun cancelBuyOffer(leagueId: String, playerMarketId: String, offerId: String): Single<BuyOffer> =
        api.cancelBuyOffer(leagueId, playerMarketId, offerId).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Either bidValue or barterPlayerTeamId may be null. Both are passed into MakeABuyOfferRequest
     * as they are, and neither is checked here.
     */
    fun updateBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerId: String,
        bidValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> = api.updateBuyOffer(
        leagueId,
        playerMarketId,
        offerId,
        MakeABuyOfferRequest(
            bidValue,
            barterPlayerTeamId
        )
    ).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Same request type as makeBid, but it targets an existing bidId instead of creating a new
     * bid.
     */
    fun updateBid(
        leagueId: String,
        playerMarketId: String,
        bidId: String,
        bidValue: Int?
    ): Single<Bid> = api.updateBid(leagueId, playerMarketId, bidId, MakeABidRequest(bidValue)).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Deletes through deleteMarketPlayer and reports only an OperationState, not the removed
     * PlayerMarket.
     */
    fun removeListing(leagueId: String, playerMarketId: String): Single<OperationState> =
        api.deleteMarketPlayer(leagueId, playerMarketId).flatMap { FantasyResponseMapper.toBelnoVioState(it) }

    fun cancelBid(leagueId: String, playerMarketId: String, bidId: String): Single<Bid> =
        api.cancelBid(leagueId, playerMarketId, bidId).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Keyed by playerTeamId rather than a market id, and calls rejectAllOffers on the api.
     */
    fun withdrawPlayer(leagueId: String, playerTeamId: String): Single<OperationState> =
        api.rejectAllOffers(leagueId, playerTeamId).flatMap { FantasyResponseMapper.toBelnoVioState(it) }

    fun rejectBuyOffer(leagueId: String, playerMarketId: String, offerId: String): Single<OperationState> =
        api.rejectBuyOffer(leagueId, playerMarketId, offerId).flatMap { FantasyResponseMapper.toBelnoVioState(it) }

    /**
     * sellPlayer and listPlayerForSale build the same SellRequest but call different endpoints:
     * this one sellPlayer, the other sellPlayerImmediate.
     */
    fun sellPlayer(leagueId: String, playerTeamId: String, sellValue: Int?): Single<PlayerMarket> =
        api.sellPlayer(
            leagueId,
            SellRequest(playerTeamId, sellValue)
        ).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    /**
     * Unlike makeBuyOffer, this carries the target playerTeamId inside the request body and needs
     * no playerMarketId.
     */
    fun makeDirectOffer(
        leagueId: String,
        playerTeamId: String,
        offerValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> = api.createDirectOffer(
        leagueId,
        MakeADirectOfferRequest(
            playerTeamId,
            offerValue,
            barterPlayerTeamId
        )
    ).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    fun makeBuyOffer(
        leagueId: String,
        playerMarketId: String,
        offerValue: Int?,
        barterPlayerTeamId: String?
    ): Single<BuyOffer> =
        api.createBuyOffer(leagueId, playerMarketId, MakeABuyOfferRequest(offerValue, barterPlayerTeamId)).flatMap {
            FantasyResponseMapper.mapMarketBody(it)
        }

    /**
     * A null bidValue still produces a request, since no null or range check happens here.
     */
    fun makeBid(leagueId: String, playerMarketId: String, bidValue: Int?): Single<Bid> =
        api.createBid(leagueId, playerMarketId, MakeABidRequest(bidValue)).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    fun listPlayerForSale(
        leagueId: String,
        playerTeamId: String,
        sellValue: Int?
    ): Single<PlayerMarket> =
        api.sellPlayerImmediate(leagueId, SellRequest(playerTeamId, sellValue)).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    // region market list
    fun getPlayerMarkets(leagueId: String): Single<List<PlayerMarket>> =
        api.getLeagueMarket(leagueId)

    /**
     * Unlike the other list reads, this one passes through mapMarketBody.
     */
    fun getBuyOffers(leagueId: String, playerTeamId: String): Single<List<BuyOffer>> =
        api.getPlayerTeamBuyOffers(leagueId, playerTeamId).flatMap { FantasyResponseMapper.mapMarketBody(it) }

    fun getMarketHistory(leagueId: String): Single<List<ZalmeNia>> =
        api.getMarketHistory(leagueId)

    // endregion

}
