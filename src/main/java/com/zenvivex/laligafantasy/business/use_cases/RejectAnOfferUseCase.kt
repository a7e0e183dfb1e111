/*
 * Cancels one offer on a listing. Once the current league id arrives, the offer's type selects
 * either the market repository's buy-offer cancel or the loans repository's loan-offer cancel. The
 * chosen Single is then passed to runHandlingInvalidations with a market-data invalidation.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import javax.inject.Inject
import loanoffer.LoanOfferRepository

class RejectAnOfferUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val marketOperationsUtils: MarketOperationsUtils,
    private val loansRepository: LoanOfferRepository
) {
    fun execute(playerMarketId: String, offer: MarketOffer): Single<OperationState> {
        return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            val operation = if (offer.type == MarketOfferType.BUY_OFFER) {
                marketRepository.cancelBuyOffer(
                    leagueId = currentLeagueId,
                    playerMarketId = playerMarketId,
                    buyOfferId = offer.id
                )
            } else {
                // The loan cancel does not use playerMarketId. Its result is mapped to SUCCESS so
                // both branches give the same type.
                loansRepository.cancelLoanOffer(
                    leagueId = currentLeagueId,
                    loanOfferId = offer.id
                ).map { OperationState.SUCCESS }
            }
            marketOperationsUtils.runHandlingInvalidations(
                belnoVio = operation,
                invalidateOperation = marketOperationsUtils.invalidateMarketData()
            )
        }

    }

}
