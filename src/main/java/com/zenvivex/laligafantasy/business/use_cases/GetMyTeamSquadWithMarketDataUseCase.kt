/*
 * Pairs each player in the user's squad with market and loan status data for that player. The
 * squad, the server time and the user are requested together on the subscribe scheduler and joined
 * with zip, so the result only exists once all three succeed. Because the block-period check
 * itself returns a Single, zip produces a Single of a Single that flatMap unwraps. getMarketData
 * then works out loan direction and the other manager from the user's id, and measures market time
 * left against server time rather than the device clock.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.dialogs.DateFormatter
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.Manager
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.utils.MarketUtils
import io.reactivex.Single
import javax.inject.Inject

class GetMyTeamSquadWithMarketDataUseCase @Inject constructor(
        private val getMyTeamSquadUseCase: GetMyTeamSquadUseCase,
        private val getServerTimeUseCase: GetServerTimeUseCase,
        private val marketUtils: MarketUtils,
        private val getUserUseCase: GetUserUseCase
) {

    fun execute(): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {

        val ds1 = getMyTeamSquadUseCase.execute().subscribeOn(SchedulerProvider.subscribeScheduler())
        val ds2 = getServerTimeUseCase.execute_new().subscribeOn(SchedulerProvider.subscribeScheduler())
        val ds3 = getUserUseCase.execute().subscribeOn(SchedulerProvider.subscribeScheduler())

        // Any failure from the three sources, or a user without fantasyUserId, fails the whole
        // result; the exception thrown inside the zip function surfaces as an error of the
        // returned Single.
        return Single.zip(ds1, ds2, ds3, { playersTeamList, serverNowTime, user ->
            val fantasyUserId = user.fantasyUserId ?: throw FantasyEmptyElementException("${this::class.java.simpleName} - execute() - No Fantasy User ID found")

            marketUtils
                    .isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverNowTime)
                    .map { isUserIn24hPrivoRaBlockPeriod ->

                        playersTeamList.map { playerTeam ->

                            Pair(playerTeam, getMarketData(playerTeam = playerTeam, serverTime = serverNowTime, isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod, fantasyUserId = fantasyUserId))
                        }
                    }
        }).flatMap { it }
    }

    /**
     * Builds the data for one player; all players share the same server time and block-period flag
     * computed once in execute.
     */
    private fun getMarketData(playerTeam: PlayerTeam, serverTime: Long, isUserIn24hPrivoRaBlockPeriod: Boolean, fantasyUserId: String): MarketDataForPlayer {

        //CHECK PLAYER LOAN AFFILIATIONS
        var loanOperationInvolvedManagerType: LoanOperationInvolvedManagerType? = null
        var loanOperationType: LoanOperationType? = null
        var loanManagerRival: Manager? = null

        // When the player is not on a loan, or loanData is null, the three loan values stay null
        // and LoanOperationData is still created with every field null.
        if(playerTeam.loanData?.isOnALoan == true) {

            loanOperationType = when {
                // The user being the source manager makes the loan OUTGOING; any other source,
                // including a null one, makes it INCOMING.
                playerTeam.loanData?.sourceLoanManager?.id == fantasyUserId -> LoanOperationType.OUTGOING
                else -> LoanOperationType.INCOMING
            }

            // The other party is the opposite side of the loan: the target for OUTGOING, the
            // source for INCOMING.
            loanManagerRival = when {
                loanOperationType == LoanOperationType.OUTGOING -> playerTeam.loanData?.targetLoanManager
                else -> playerTeam.loanData?.sourceLoanManager
            }

            loanOperationInvolvedManagerType =
                    when {
                // USER only when the chosen manager's id equals the user's id; for example source
                // "7", target "9" and user "7" give OUTGOING with target "9" as the manager, so
                // RIVAL.
                loanManagerRival?.id == fantasyUserId -> LoanOperationInvolvedManagerType.USER
                else -> LoanOperationInvolvedManagerType.RIVAL
            }
        }

        // timeLeft is expiration minus server time, e.g. 10,000,000 minus 9,400,000 gives 600,000
        // ms; it is null whenever the parsed date is null. The local calculation timestamp is
        // stored alongside so the value can be counted down later.
        return MarketDataForPlayer(
                ownerType = MarketPlayerOwnerType.USER,
                isAlreadyOnTheMarket = playerTeam.playerMarket?.salePrice != null,
                hasBuyOffersMadeByUser = (playerTeam.playerMarket?.numberOfBuyOffers ?: 0) > 0,
                ongoingLoanOperationData = LoanOperationData(
                        involvedManagerAvatar = loanManagerRival?.avatar,
                        involvedManagerAlias = loanManagerRival?.name,
                        involvedManagerType = loanOperationInvolvedManagerType,
                        loanOperationType = loanOperationType),
                isOnALoan = playerTeam.loanData?.isOnALoan,
                hasTelnoNixMadeByUser = playerTeam.loanData?.playerLoanMarketData?.loanOffer != null,
                timeLeftOnTheMarket = TimeLeft(
                        timeLeft = DateFormatter.parseDate(playerTeam.playerMarket?.expirationDate)?.time?.minus(serverTime),
                        whenWasTimeLeftCalculated = System.currentTimeMillis())
        ).also { playerMarketData ->

            playerMarketData.setPrivoRaFields(
                    privoRaLockedEndTime = playerTeam.privoRaLockedEndTime?.time,
                    serverTime = serverTime,
                    isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod)
        }
    }
}
