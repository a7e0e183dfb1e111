/*
 * Accepts an offer made on one of the user's market listings and returns it as a MarketOffer. It
 * first resolves the current league id, then picks the buy-offer or loan-offer repository call
 * based on the offer type, and maps the server response to a MarketOffer. The chosen call is
 * handed to runHandlingInvalidations together with the invalidation of all of the user's
 * market-related data.
 */
package com.zenvivex.laligafantasy.business.use_cases

import loanoffer.LoanOfferRepository
import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject

class AcceptAnOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val loansRepository: LoanOfferRepository,
) {

    private fun acceptABuyOffer(
        currentLeagueId: String,
        playerMarketId: String,
        offer: MarketOffer,
    ): Single<MarketOffer> = marketRepository.acceptBuyOffer(
        currentLeagueId,
        playerMarketId,
        offer.id,
        offer.value,
    ).map {
        // The manager is null when the response has no buyer team, and the timestamp uses
        // updatedAt, falling back to createdAt when that is null.
        MarketOffer(
            it.id,
            MarketOfferType.BUY_OFFER,
            it.buyerTeam?.manager,
            it.offerValue,
            it.updatedAt ?: it.createdAt,
            it.expirationDate.time
        )
    }

    /**
     * Unlike the buy path, loan acceptance needs no market listing id, only the league, offer id
     * and offer value.
     */
    private fun acceptALoanOffer(
        currentLeagueId: String,
        offer: MarketOffer,
    ): Single<MarketOffer> = loansRepository.acceptLoanOffer(
        currentLeagueId,
        offer.id,
        offer.value,
    ).map {
        // Here the manager comes from the target team rather than a buyer team, with the same
        // updatedAt-or-createdAt timestamp rule.
        MarketOffer(
            it.id,
            MarketOfferType.BUY_OFFER,
            it.targetTeam?.manager,
            it.loanOfferValue,
            it.updatedAt ?: it.createdAt,
            it.expirationDate.time
        )
    }

    fun execute(
        playerMarketId: String,
        offer: MarketOffer
    ): Single<MarketOffer> {
        // Any type other than BUY_OFFER takes the loan path, so playerMarketId is ignored for
        // those offers.
        return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            marketOperationsUtils.runHandlingInvalidations(
                if (offer.type == MarketOfferType.BUY_OFFER) {
                    acceptABuyOffer(currentLeagueId, playerMarketId, offer)
                } else {
                    acceptALoanOffer(currentLeagueId, offer)
                },
                marketOperationsUtils.invalidateAllMyMarketRelatedData(),
            )
        }
    }
}
