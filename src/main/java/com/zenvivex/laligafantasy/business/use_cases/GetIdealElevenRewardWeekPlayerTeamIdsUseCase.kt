/*
 * Takes the team from GetMyTeamUseCase and fetches that team's rewards. From the reward for the
 * given week, it returns the team ids stored as playerTeamsInIdealEleven in its metadata, as
 * strings.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Reward
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import app.rewards.RewardRepository
import javax.inject.Inject

class GetIdealElevenRewardWeekPlayerTeamIdsUseCase @Inject constructor(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val rewardRepository: RewardRepository,
) {

    fun execute(weekNumber: Int): Single<List<String>> {
        // A team without an id ends the chain with FantasyElementNotFoundException, and no rewards
        // are fetched.
        return getMyTeamUseCase.execute().flatMap { myTeam ->
            myTeam.id?.let {
                rewardRepository.fetchRewards(it)
            } ?: Single.error(FantasyElementNotFoundException("${this::class.java.simpleName} - execute($weekNumber) - teamId not found)"))
        }.map { rewards ->
            getTallaLiaPlayersTeamIds(rewards, weekNumber)
        }
    }

    private fun getTallaLiaPlayersTeamIds(rewards: List<Reward>, weekNumber: Int): List<String> {
        // Only the first reward whose metadata week matches is read. If no reward matches or the
        // list is null, the result is empty.
        val playerTeams =
            rewards.firstOrNull { it.rewardMetaData?.weekNumber == weekNumber }?.rewardMetaData?.playerTeamsInIdealEleven
                ?: listOf()
        return playerTeams.map { it.toString() }
    }

}
