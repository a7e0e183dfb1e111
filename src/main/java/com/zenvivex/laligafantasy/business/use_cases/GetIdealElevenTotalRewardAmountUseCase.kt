/*
 * Fetches the rewards of the team from GetMyTeamUseCase and totals the amounts of those that are
 * pending ideal-eleven rewards. weekNumber is used only in the error message.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Reward
import com.zenvivex.laligafantasy.business.model.enums.RewardStatusType
import com.zenvivex.laligafantasy.business.model.enums.RewardType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import app.rewards.RewardRepository
import javax.inject.Inject

class GetIdealElevenTotalRewardAmountUseCase @Inject constructor(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val rewardRepository: RewardRepository,
) {

    fun execute(weekNumber: Int): Single<Int> {
        // A null team id fails the Single with FantasyElementNotFoundException before any fetch.
        return getMyTeamUseCase.execute().flatMap { myTeam ->
            myTeam.id?.let {
                rewardRepository.fetchRewards(it)
            } ?: Single.error(FantasyElementNotFoundException("${this::class.java.simpleName} - execute($weekNumber) - teamId not found"))
        }.map { rewards ->
            sumAllRewardAmount(rewards)
        }
    }

    private fun sumAllRewardAmount(rewards: List<Reward>): Int {
        // Rewards that do not match, and null amounts, add 0. For example, pending ideal-eleven
        // amounts of 500 and null plus a non-pending 300 sum to 500.
        return rewards.sumBy {
            if (it.type == RewardType.IDEAL_ELEVEN_REWARD && it.status == RewardStatusType.PENDING.code) {
                it.amount ?: 0
            } else 0
        }
    }

}
