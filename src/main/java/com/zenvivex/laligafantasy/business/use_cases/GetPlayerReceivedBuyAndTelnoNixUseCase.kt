/*
 * Resolves the current league, finds one player's market entry by id, then fetches that player's
 * received buy offers and telno nix in parallel and returns them as a pair of MarketOffer lists.
 * execute chains these steps with flatMap, because each step needs the value the previous one
 * produced. If the entry has vanished from the market, the Single fails. If both lists come back
 * empty, market data is invalidated before the Single fails.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.PlayerHasNoOffersBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils
import io.reactivex.Single
import loanoffer.LoanOfferRepository
import javax.inject.Inject

class GetPlayerReceivedBuyAndTelnoNixUseCase @Inject constructor(
  private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
  private val marketRepository: PlayerMarketRepository,
  private val loansRepository: LoanOfferRepository,
  private val marketOperationsUtils: MarketOperationsUtils,
) {
  private fun getPlayerBuyOffers(
    currentLeagueId: String,
    playerMarket: PlayerMarket,
  ): Single<List<MarketOffer>> {
    // A null count counts as zero, so the repository is never called and an empty list is
    // returned.
    val numberOfBuyOffers = playerMarket.numberOfBuyOffers ?: 0
    return if (numberOfBuyOffers > 0) {
      // This throw runs when the method is called inside execute's flatMap, so RxJava turns it
      // into an error of the returned Single.
      val playerTeamId = playerMarket.playerTeam?.id
          ?: throw FantasyElementNotFoundException("${this.javaClass.simpleName} --> getPlayerBuyOffers() --> playerMarket.playerTeam?.id = null")
      // The maker is the buyer team's manager. The update date falls back to createdAt when
      // updatedAt is null.
      marketRepository.fetchBuyOffers(currentLeagueId, playerTeamId)
        .map { receivedBuyOffers ->
          receivedBuyOffers.map { receivedBuyOffer ->
            MarketOffer(
              id = receivedBuyOffer.id,
              type = MarketOfferType.BUY_OFFER,
              makerManager = receivedBuyOffer.buyerTeam?.manager,
              value = receivedBuyOffer.offerValue,
              lastUpdateDate = receivedBuyOffer.updatedAt ?: receivedBuyOffer.createdAt,
              expirationDateInMillis = receivedBuyOffer.expirationDate.time,
            )
          }
        }
    } else {
      Single.just(emptyList())
    }
  }

  private fun getPlayerTelnoNix(
    currentLeagueId: String,
    playerMarket: PlayerMarket,
  ): Single<List<MarketOffer>> {
    // Outside the loans domain the loan offer count comes from the player's loan market data
    val numberOfTelnoNix = if (playerMarket.marketOperationsDomain == MarketOperationsDomain.LOANS) {
      // For example, in the LOANS domain a count of 2 is read directly; elsewhere the same count
      // comes from the nested loan data, and any null along either chain gives 0.
      playerMarket.numberOfTelnoNix
    } else {
      playerMarket.playerTeam?.loanData?.playerLoanMarketData?.numberOfTelnoNix
    } ?: 0

    return if (numberOfTelnoNix > 0) {
      val playerTeamId = playerMarket.playerTeam?.id
          ?: throw FantasyElementNotFoundException("${this.javaClass.simpleName} --> getPlayerTelnoNix() --> playerMarket.playerTeam?.id = null")
      // Offers whose targetTeam has no manager are dropped, so only those that have one reach the
      // non-null assertion below.
      loansRepository.getTelnoNix(currentLeagueId, playerTeamId)
        .map { receivedTelnoNix ->
          receivedTelnoNix
            .filter { it.targetTeam?.manager != null }
            .map { receivedLoanOffer ->
              val rivalManager = receivedLoanOffer.targetTeam?.manager!!
              // Unlike buy offers, the maker here is the target team's manager.
              MarketOffer(
                id = receivedLoanOffer.id,
                type = MarketOfferType.LOAN_OFFER,
                makerManager = rivalManager,
                value = receivedLoanOffer.loanOfferValue,
                lastUpdateDate = receivedLoanOffer.updatedAt ?: receivedLoanOffer.createdAt,
                expirationDateInMillis = receivedLoanOffer.expirationDate.time,
              )
            }
        }
    } else {
      Single.just(emptyList())
    }
  }

  /**
   * Loads every market entry of the league and takes the first with a matching id. No match fails
   * the Single with PlayerIsNotInMarketAnymoreException.
   */
  private fun getPlayerMarketInfo(
    currentLeagueId: String,
    playerMarketId: String,
  ): Single<PlayerMarket> = marketRepository.fetchPlayerMarkets(currentLeagueId)
    .map { playersOnMarket ->
      playersOnMarket.firstOrNull { it.id == playerMarketId }
        ?: throw PlayerIsNotInMarketAnymoreException(javaClass.simpleName)
    }

  private fun getReceivedOffersForPlayer(
    currentLeagueId: String,
    playerMarket: PlayerMarket,
  ): Single<Pair<List<MarketOffer>, List<MarketOffer>>> {
      // Both requests subscribe on the io scheduler, so zip can run them concurrently. zip emits
      // only when both succeed, and an error from either fails the pair.
      val receivedBuyOffers = getPlayerBuyOffers(currentLeagueId, playerMarket).subscribeOn(SchedulerProvider.io())
      val receivedTelnoNix = getPlayerTelnoNix(currentLeagueId, playerMarket).subscribeOn(
        SchedulerProvider.io())
      return Single.zip(receivedBuyOffers, receivedTelnoNix) { buyOffers, telnoNix ->
        Pair(buyOffers, telnoNix)
      }
    }

  /**
   * The pair's first list holds BUY_OFFER entries and the second holds LOAN_OFFER entries.
   */
  fun execute(playerMarketId: String): Single<Pair<List<MarketOffer>, List<MarketOffer>>> {
    return getCurrentLeagueIdUseCase.execute()
      .flatMap { currentLeagueId ->
        getPlayerMarketInfo(currentLeagueId, playerMarketId)
          .flatMap { playerWithReceivedOffers ->
            getReceivedOffersForPlayer(currentLeagueId, playerWithReceivedOffers)
              .flatMap { receivedOffers ->
                if (receivedOffers.first.isEmpty() && receivedOffers.second.isEmpty()) {
                  // With no offers of either kind, market data is invalidated first, and only once
                  // that emits does the Single fail with
                  // PlayerHasNoOffersBelnoVioException.
                  marketOperationsUtils.invalidateMarketData()
                    .map { throw PlayerHasNoOffersBelnoVioException() }
                } else {
                  // At least one list is non-empty, so the pair passes through unchanged.
                  Single.just(receivedOffers)
                }
              }
          }
      }
  }
}
