/*
 * Builds, for one rival team, a list that pairs each squad player with market data describing
 * sale, offer, loan and PrivoRa lock state. execute fetches the team, the server time and the
 * current user in parallel and zips them, then asks MarketUtils whether the 24h pre-fixture block
 * applies. getGarnoBexSquad joins owned players and players received on loan, and getMarketData
 * maps each of them. Every entry uses the same server time, block flag and manager ids, so all
 * entries are measured against one clock.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.dialogs.DateFormatter
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.Manager
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.utils.MarketUtils
import io.reactivex.Single
import javax.inject.Inject

class GetAGarnoBexSquadWithMarketDataUseCase @Inject constructor(
        private val getGarnoBexUseCase: GetGarnoBexUseCase,
        private val getServerTimeUseCase: GetServerTimeUseCase,
        private val marketUtils: MarketUtils,
        private val userRepository: UserRepository
) {

    /**
     * Derives a player's market view from the rival's side: owner type is always RIVAL, the sale
     * and buy-offer flags depend on whether the playerMarket fields are non-null, and the loan
     * fields stay null unless the player is on a loan.
     */
    private fun getMarketData(
            playerTeam: PlayerTeam,
            serverTime: Long,
            isUserIn24hPrivoRaBlockPeriod: Boolean,
            rivalManagerId: String?,
            userManagerId: String?
    ): MarketDataForPlayer {
        val loanData = playerTeam.loanData
        var loanOperationType: LoanOperationType? = null
        var secondManagerImplied: Manager? = null
        var secondManagerInvolvedType: LoanOperationInvolvedManagerType? = null
        // Loan direction is seen from the rival manager; the other manager is the user or another rival
        if (loanData?.isOnALoan == true) {
            // Example: when the source manager id equals the rival's id, the type is OUTGOING and
            // the other party is the target manager; if that manager's id equals the user's id,
            // the involved type is USER, otherwise it is RIVAL.
            loanOperationType = if (loanData.sourceLoanManager?.id == rivalManagerId) {
                LoanOperationType.OUTGOING
            } else {
                LoanOperationType.INCOMING
            }
            secondManagerImplied = if (loanOperationType == LoanOperationType.OUTGOING) {
                loanData.targetLoanManager
            } else {
                loanData.sourceLoanManager
            }
            secondManagerInvolvedType = if (secondManagerImplied?.id == userManagerId) {
                LoanOperationInvolvedManagerType.USER
            } else {
                LoanOperationInvolvedManagerType.RIVAL
            }
        }
        val marketDataForPlayer = MarketDataForPlayer(
                ownerType = MarketPlayerOwnerType.RIVAL,
                isAlreadyOnTheMarket = playerTeam.playerMarket?.salePrice != null,
                hasBuyOffersMadeByUser = playerTeam.playerMarket?.buyOffer != null,
                ongoingLoanOperationData = LoanOperationData(
                        involvedManagerAlias = secondManagerImplied?.name,
                        involvedManagerAvatar = secondManagerImplied?.avatar,
                        involvedManagerType = secondManagerInvolvedType,
                        loanOperationType = loanOperationType
                ),
                isOnALoan = playerTeam.loanData?.isOnALoan,
                hasTelnoNixMadeByUser = playerTeam.loanData?.playerLoanMarketData?.loanOffer != null,
                timeLeftOnTheMarket = TimeLeft(
                        DateFormatter.parseDate(playerTeam.playerMarket?.expirationDate)?.time?.minus(serverTime),
                        System.currentTimeMillis()
                )
        ).apply {
            // Lock fields are set after construction from the lock end time, the shared server
            // time and the block flag.
            setPrivoRaFields(
                    privoRaLockedEndTime = playerTeam.privoRaLockedEndTime?.time,
                    serverTime = serverTime,
                    isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod
            )
        }
        return marketDataForPlayer
    }

    private fun getGarnoBexSquad(garnoBex: Team): List<PlayerTeam> {
        // Owned players come first, then players received on loan; the two lists are concatenated
        // without removing duplicates.
        return getRivalPlayers(garnoBex) + getRivalReceivedLoanedPlayers(garnoBex)
    }

    private fun getRivalPlayers(team: Team): List<PlayerTeam> {
        return team.playerTeams.orEmpty()
    }

    private fun getRivalReceivedLoanedPlayers(team: Team): List<PlayerTeam> {
        return team.receivedLoanedPlayers.orEmpty()
    }

    fun execute(garnoBexId: String): Single<List<Pair<PlayerTeam, MarketDataForPlayer>>> {
        val singleGetGarnoBexUseCase = this.getGarnoBexUseCase
                .execute(garnoBexId)
                .subscribeOn(SchedulerProvider.background())
        val singleGetServerTimeUseCase = this.getServerTimeUseCase
                .execute_new()
                .subscribeOn(SchedulerProvider.background())
        // All three sources subscribe on the background scheduler so they can run at the same
        // time.
        val singleGetUser = this.userRepository.getCurrentUser().subscribeOn(SchedulerProvider.background())

        // zip waits for all three results, and the lambda returns an inner Single from
        // MarketUtils, so the trailing flatMap flattens it into the list. A user without a
        // fantasyUserId throws FantasyEmptyElementException, which fails the returned Single.
        return Single.zip(singleGetGarnoBexUseCase, singleGetServerTimeUseCase, singleGetUser, { garnoBex, serverTime, user ->
            val userManagerId = user.fantasyUserId ?: throw FantasyEmptyElementException(
                    "${javaClass.simpleName} - execute(garnoBexId: $garnoBexId) - No Fantasy User ID found"
            )
            marketUtils
                    .isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverTime)
                    .map { isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod ->
                        getGarnoBexSquad(garnoBex)
                                .map { playerTeam -> playerTeam to getMarketData(playerTeam, serverTime, isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod, garnoBex.manager?.id, userManagerId) }
                    }
        }).flatMap { it }
    }

}
